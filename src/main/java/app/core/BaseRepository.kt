/*
 * Subclasses use it to reach shared services and to report request outcomes into flows of
 * ApiResource. Each service sits behind a synchronized lazy delegate that its getter reads and
 * casts. The first read creates the service, and later reads return that same object for this
 * repository. The emit helpers are member extensions on FlowCollector, so they are called from
 * within a repository with a collector as receiver, for example inside a flow builder block. Only
 * emitError passes an HTTP code; the other failure helpers pass null.
 */
package app.core

import api.ApiManager
import app.analytics.AnalyticCenter
import app.api.ApiFailureError
import app.api.ApiFailureException
import app.api.ApiResponse
import app.api.HttpStatusUtils
import app.resource.ApiResource
import app.user.UserInfoManager
import com.rentadex.kidsmap.module.constants.Constants
import data.Database
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base for repositories. The emit helpers push ApiResource values into a flow collector, and the
 * getters supply shared services through the initializer objects below.
 */
abstract class BaseRepository : org.koin.core.component.KoinComponent {

    /**
     * Each initializer gets this repository as its component, so its scope decides which instance
     * is resolved.
     */
    private val apiManagerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiManagerInitializer(this, null, null))
    /**
     * A SYNCHRONIZED lazy runs its initializer at most once, even when several threads race on the
     * first read, and every later read returns that first value.
     */
    private val analyticCenterDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticCenterInitializer(this, null, null))
    private val constantsDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ConstantsInitializer(this, null, null))
    private val databaseDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DatabaseInitializer(this, null, null))
    private val userInfoManagerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, UserInfoManagerInitializer(this, null, null))

    // Emits an error carrying the HTTP status code of the failed response
    suspend fun <T> FlowCollector<ApiResource<T>>.emitError(error: ApiFailureError<*>) {
        val httpCode = HttpStatusUtils.httpCode(error.statusCode)
        // The error's toString() text is what the collector receives as the message.
        emit(ApiResource.Error(httpCode, error.toString()))
    }

    suspend fun <T> FlowCollector<ApiResource<T>>.emitMessage(message: ApiFailureException<*>) {
        // No HTTP code here: null is passed, and the message's toString() text is used.
        emit(ApiResource.Error(null, message.toString()))
    }

    suspend fun <T> FlowCollector<ApiResource<T>>.emitLoading() {
        // A new Loading instance is emitted on every call.
        emit(ApiResource.Loading())
    }

    suspend fun <T> FlowCollector<ApiResource<T>>.emitException(e: Throwable) {
        // getMessage() can be null for exceptions built without a message, and that null is passed
        // on as-is.
        emit(ApiResource.Error(null, e.message))
    }

    suspend fun <T> FlowCollector<ApiResource<T>>.emitResult(result: ApiResponse.Success<T>) {
        // If the success carries no data, !! throws NullPointerException in the collecting
        // coroutine and nothing is emitted.
        val data = result.getDataValue()!!
        // Only the extracted data is emitted, not the result wrapper.
        emit(ApiResource.Success(data))
    }

    /**
     * There is no null check here: with a nullable T, a null value is emitted as Success(null).
     */
    suspend fun <T> FlowCollector<ApiResource<T>>.emitData(value: T) {
        emit(ApiResource.Success(value))
    }

    /**
     * The cast relies on AnalyticCenterInitializer resolving AnalyticCenter.class.
     */
    val analyticCenter: AnalyticCenter get() = analyticCenterDelegate.value as AnalyticCenter

    /**
     * The as cast throws ClassCastException if the delegate yields another type; the same holds
     * for the getters below.
     */
    val apiManager: ApiManager get() = apiManagerDelegate.value as ApiManager

    // The picture-book source's name for apiManager.
    fun manager(): ApiManager = apiManager

    val constants: Constants get() = constantsDelegate.value as Constants

    val database: Database get() = databaseDelegate.value as Database

    val userInfoManager: UserInfoManager get() = userInfoManagerDelegate.value as UserInfoManager

    // Firebase ID token header of the picture-book API
    suspend fun getAuthHeaders(): MutableMap<String, String> = RemoteAuthHeaders().getAuthHeaders()

    // The data sources' names for apiManager, constants, analyticCenter and emitData
    @JvmName("apiManagerOf") fun getApiManager(): ApiManager = apiManager
    /**
     * As with apiManagerOf above, the JvmName stops this function from clashing on the JVM with
     * getConstants(), which the constants property already compiles to.
     */
    @JvmName("constantsOf") fun getConstants(): Constants = constants
    val analytics: AnalyticCenter get() = analyticCenter
    /**
     * emitSuccess and emitData emit the same Success, so either name gives the same result.
     */
    suspend fun <T> FlowCollector<ApiResource<T>>.emitSuccess(value: T) = emitData(value)
}
