/*
 * Builds producer coroutines whose output is read through a ReceiveChannel. When senders should
 * suspend on a full buffer, produceWith uses kotlinx's produce. For any other policy it runs block
 * in a channel flow, buffers it with the requested overflow policy and turns it into a channel in
 * scope plus context. The produce extension calls produceWith with a rendezvous channel, the
 * default start and no completion handler. Inside block, awaitClose keeps the producer suspended
 * until the channel closes and then runs its cleanup.
 */
package app.produce

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.plus
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * With a non-suspending policy a send never waits. For capacity 1 and DROP_OLDEST, sending a and
 * then b before anyone receives leaves only b for the receiver.
 */
@OptIn(InternalCoroutinesApi::class)
fun <E> produceWith(
    scope: CoroutineScope,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    start: CoroutineStart,
    onCompletion: ((Throwable?) -> Unit)?,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // kotlinx keeps ProducerCoroutine private. Its public builder takes the start mode and the
    // completion handler with the default overflow policy; other policies go through a buffered
    // channel flow.
    if (onBufferOverflow == BufferOverflow.SUSPEND) {
        // Registered before start, so the handler is in place before block can run or finish.
        return scope.produce(context, capacity, start, onCompletion, block)
    }
    // The coroutine itself is the returned channel, so cancelling it cancels the producer.
    return channelFlow(block).buffer(capacity, onBufferOverflow)
        .onCompletion { onCompletion?.invoke(it) }
        .produceIn(scope + context)
}

/**
 * Capacity 0 is a rendezvous channel: each send suspends until a receiver takes the element.
 */
fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceWith(
    this,
    context,
    capacity,
    BufferOverflow.SUSPEND,
    CoroutineStart.DEFAULT,
    onCompletion = null,
    block
)

// Suspends until the channel is closed; block runs afterwards, also on cancellation or failure.
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own coroutine has this scope as its Job. Any other caller gets
    // IllegalStateException.
    check(coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    // The finally is what runs block when the wait ends by cancellation, because the suspension
    // then throws instead of returning.
    try {
        // Resumes when the channel is closed or its receiver cancels it. A channel accepts only
        // one invokeOnClose handler.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // An exception thrown here replaces the one the wait ended with.
        block()
    }
}
