package app.core.extension;

import d9.CoroutineUtils;
import dj.m_2;
import coroutine.d_2;
import qj.a_2;
import qj.p_2;

/**
 * Coroutine body that runs the long-click action once per resume.
 */
@kj.e_2(c = "com.example.core.extension.CoreViewExtensionKt$onLongClick$1", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnLongClickContinuation extends kj.h implements p_2 {
    //final does not allow modifications
    public final a_2<m_2> onLongClick;

    public OnLongClickContinuation(a_2<m_2> function0, d_2<? super app.core.extension.OnLongClickContinuation> continuation) {

        super(2, (d_2) continuation);
        this.onLongClick = function0;
    }

    @Override
    public final d_2<m_2> create(Object obj, d_2<?> continuation) {
        return (d_2<m_2>) (d_2) new app.core.extension.OnLongClickContinuation(this.onLongClick, (d_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy for this call and runs it with the unit value as its resume result.
        return ((app.core.extension.OnLongClickContinuation) create(obj, (d_2) obj2)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed resume value is rethrown, so onLongClick runs only on success.
        CoroutineUtils.throwOnFailure(obj);
        this.onLongClick.invoke();
        return m_2.a;
    }
}
