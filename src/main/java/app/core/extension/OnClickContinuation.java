/*
 * Coroutine body for a click handler, carrying a clear-focus flag, the clicked view and the
 * action. create copies those captured fields into a fresh instance tied to the given
 * continuation, invoke builds one and runs it at once, and invokeSuspend optionally clears focus
 * on the view's activity before calling the action. There are no suspension points, so each run
 * finishes in one step and returns Unit.
 */
package app.core.extension;

import android.view.View;

import android.app.Activity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import util.LayoutInflaterUtils;

@DebugMetadata(c = "com.example.core.extension.CoreViewExtensionKt$onClick$2", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    //final does not allow modifications
    public final boolean clearFocus;
    public final View view;
    public final Function0<Unit> onClick;

    public OnClickContinuation(boolean clearFocus, View view, Function0<Unit> onClick, Continuation<? super OnClickContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.clearFocus = clearFocus;
        this.view = view;
        this.onClick = onClick;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnClickContinuation(this.clearFocus, this.view, this.onClick, (Continuation) continuation);
    }

    public Object invoke(Object obj, Object continuation) {
        // A new instance per call keeps repeated clicks from sharing state.
        return ((OnClickContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        // when the flag is set, the view's activity goes through clearFocus before the action runs
        if (this.clearFocus) {
            Activity activity = LayoutInflaterUtils.findActivity(this.view);
            // Without an activity, focus is left as it is but the action still runs.
            if (activity != null) {
                ModuleFactory.clearFocus(activity);

            }
        }
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
