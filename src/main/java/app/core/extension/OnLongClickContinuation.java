/*
 * Coroutine body for a long-click handler that just runs its stored action. create binds a copy of
 * the action to a new continuation, invoke creates and runs it immediately, and invokeSuspend
 * rethrows a failed resume result before calling the action and returning Unit.
 */
package app.core.extension;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.example.core.extension.CoreViewExtensionKt$onLongClick$1", f = "CoreViewExtension.kt", l = {}, m = "invokeSuspend")
public final class OnLongClickContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    //final does not allow modifications
    public final Function0<Unit> onLongClick;

    public OnLongClickContinuation(Function0<Unit> onLongClick, Continuation<? super app.core.extension.OnLongClickContinuation> continuation) {

        // Arity 2 matches the Function2 that invoke implements.
        super(2, (Continuation) continuation);
        this.onLongClick = onLongClick;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new app.core.extension.OnLongClickContinuation(this.onLongClick, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        return ((app.core.extension.OnLongClickContinuation) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed result passed in is thrown here, so the action never runs for it.
        ResultKt.throwOnFailure(obj);
        this.onLongClick.invoke();
        return Unit.INSTANCE;
    }
}
