/*
 * A two-argument coroutine lambda whose body calls the stored InitCallback's onActivityFlowReady
 * and returns Unit. invoke runs that body directly on the calling thread instead of resuming
 * through the continuation. create builds a fresh instance holding the same callback for each new
 * coroutine start.
 */
package event.flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.rentadex.core.event.activity.CoreActivityFlowBus$initListener$1", f = "CoreActivityFlowBus.kt", l = {}, m = "invokeSuspend")
public final class CoreActivityFlowInitListener extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InitCallback callback;

    @Override
    public Object invoke(Object value, Object completion) {

        final ActivityFlowEvent event = (ActivityFlowEvent) value;
        final Continuation continuation = (Continuation) completion;
        // Runs create(...) and invokeSuspend(Unit) in place
        InitCallback callback;
        new CoreActivityFlowInitListener(callback = this.callback, continuation);
        final Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        callback.onActivityFlowReady();
        return unit;
    }

    public CoreActivityFlowInitListener(
    final InitCallback callback,
    final Continuation<? super CoreActivityFlowInitListener> continuation) {

        // Arity 2 matches Function2, which takes the event value and the completion continuation.
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CoreActivityFlowInitListener(callback, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so the callback runs only on a successful resume.
        ResultKt.throwOnFailure(result);
        callback.onActivityFlowReady();
        return Unit.INSTANCE;
    }
}
