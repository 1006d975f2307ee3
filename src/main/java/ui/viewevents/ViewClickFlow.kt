/*
 * Feeds a view's clicks into a producer channel with trySend, and clears the click listener once
 * the channel closes.
 */
package ui.viewevents

import android.view.View
import app.phone.ClickDispatcher
import app.produce.ProduceEventSink
import app.threads.checkMainThread
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun View.ViewClickFlow(
    scope: ProducerScope<Unit>
) {
    checkMainThread()
    val listener = ClickDispatcher(ProduceEventSink { scope.trySend(it) }, 1)
    setOnClickListener(listener)
    scope.awaitClose { setOnClickListener(null) }
}
