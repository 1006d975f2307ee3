package app.core.extension;

import android.view.View;

import app.base.BaseActivity;
import d9.CoroutineUtils;
import dj.m_2;
import coroutine.d_2;
import qj.a_2;
import qj.p_2;
import w8.LayoutInflaterUtils;

/**
 * Coroutine body that runs onClick once per resume and optionally clears focus first.
 */
@kj.e_2(c = "com.example.core.extension.CoreViewExtensionKt$onClick$2", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnClickContinuation extends kj.h implements p_2 {

    //final does not allow modifications
    public final boolean clearFocus;
    public final View view;
    public final a_2<m_2> onClick;

    public OnClickContinuation(boolean z, View view, a_2<m_2> function0, d_2<? super OnClickContinuation> continuation) {
        super(2, (d_2) continuation);
        this.clearFocus = z;
        this.view = view;
        this.onClick = function0;
    }

    // Each run gets a fresh copy that carries the same flag, view and action.
    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new OnClickContinuation(this.clearFocus, this.view, this.onClick, (d_2) continuation);
    }

    public Object invoke(Object obj, Object obj2) {
        return ((OnClickContinuation) create(obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    public final Object invokeSuspend(Object obj) {

        // If the resume value carries a failure, it is rethrown before any focus change or click.
        CoroutineUtils.throwOnFailure(obj);

        // when the flag is set, the view's activity goes through clearFocus before the action runs
        if (this.clearFocus) {
            BaseActivity activity = LayoutInflaterUtils.findActivity(this.view);
            // When no activity is found, the focus step is skipped but onClick still runs.
            if (activity != null) {
                ModuleFactory.clearFocus(activity);

            }
        }
        this.onClick.invoke();
        return m_2.a;
    }
}
