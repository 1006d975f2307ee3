package app.core;

import ce.UserInfoManager;

import com.rentadex.kidsmap.module.constants.Constants;

import dj.e_2;
import dj.m_2;

import f.ApiResourceFlow;

import gd.ApiResource;

import mm.g_2;

import od.AnalyticCenter;

import qd.ApiManager;

import rj.i_2;

import sc.AIO;

import ue.Database;

/**
 * Base for repositories. The emit helpers push ApiResource values into a flow collector, and the
 * getters supply shared services through the initializer objects below.
 */
public abstract class BaseRepository extends AIO {

    /**
     * Each initializer gets this repository as its component, so its scope decides which instance
     * is resolved.
     */
    private final e_2 apiManager$delegate = rh.c_2.h(1, new ApiManagerInitializer(this, null, null));
    private final e_2 analyticCenter$delegate = rh.c_2.h(1, new AnalyticCenterInitializer(this, null, null));
    private final e_2 constants$delegate = rh.c_2.h(1, new ConstantsInitializer(this, null, null));
    private final e_2 database$delegate = rh.c_2.h(1, new DatabaseInitializer(this, null, null));
    private final e_2 userInfoManager$delegate = rh.c_2.h(1, new UserInfoManagerInitializer(this, null, null));

    // Emits an error carrying the HTTP status code of the failed response
    public final <T> Object emitError(g_2<? super ApiResource<T>> collector, bh.a_2<?> error,
            ij.d_2<? super m_2> continuation) {
        int httpCode = bh.e_2.d(error.a);
        // The error's toString() text is what the collector receives as the message.
        Object result = ApiResourceFlow.emit(collector, httpCode, error.toString(), continuation);
        // Returning the suspension marker unchanged lets the caller suspend; m_2.a is returned
        // only when emit finished without suspending.
        if (result == jj.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }

    public final <T> Object emitMessage(g_2<? super ApiResource<T>> collector, bh.b_2<?> message,
            ij.d_2<? super m_2> continuation) {
        // No HTTP code here: null is passed, and the message's toString() text is used.
        Object result = ApiResourceFlow.emit(collector, null, message.toString(), continuation);
        if (result == jj.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }

    public final <T> Object emitLoading(g_2<? super ApiResource<T>> collector, ij.d_2<? super m_2> continuation) {
        // A new Loading instance is emitted on every call.
        Object result = collector.emit(new ApiResource.Loading<>(), continuation);
        if (result == jj.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }

    public final <T> Object emitException(g_2<? super ApiResource<T>> collector, Throwable e,
            ij.d_2<? super m_2> continuation) {
        // getMessage() can be null for exceptions built without a message, and that null is passed
        // on as-is.
        Object result = ApiResourceFlow.emit(collector, null, e.getMessage(), continuation);
        if (result == jj.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return m_2.a;
    }

    public final <T> Object emitResult(g_2<? super ApiResource<T>> collector, bh.c_2.a_2<T> result,
            ij.d_2<? super m_2> continuation) {
        T data = result.a();
        i_2.d(data);
        // Only the extracted data is emitted, not the result wrapper.
        Object emitted = ApiResourceFlow.emit(collector, data, continuation);
        if (emitted == jj.a_2.COROUTINE_SUSPENDED) {
            return emitted;
        }
        return m_2.a;
    }

    public final <T> Object emitData(g_2<? super ApiResource<T>> collector, T data,
            ij.d_2<? super m_2> continuation) {
        Object emitted = ApiResourceFlow.emit(collector, data, continuation);
        if (emitted == jj.a_2.COROUTINE_SUSPENDED) {
            return emitted;
        }
        return m_2.a;
    }

    /**
     * The cast relies on AnalyticCenterInitializer resolving AnalyticCenter.class.
     */
    public final AnalyticCenter getAnalyticCenter() {
        return (AnalyticCenter) analyticCenter$delegate.getValue();
    }

    public final ApiManager getApiManager() {
        return (ApiManager) apiManager$delegate.getValue();
    }

    public final Constants getConstants() {
        return (Constants) constants$delegate.getValue();
    }

    public final Database getDatabase() {
        return (Database) database$delegate.getValue();
    }

    public final UserInfoManager getUserInfoManager() {
        return (UserInfoManager) userInfoManager$delegate.getValue();
    }

}
