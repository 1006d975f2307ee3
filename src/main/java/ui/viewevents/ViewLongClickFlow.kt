/*
 * Passes a view's long clicks to the producer scope through LongClickDispatcher, and clears the
 * listener once the scope closes.
 */
package ui.viewevents

import android.view.View
import app.threads.checkMainThread
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun View.ViewLongClickFlow(
    scope: ProducerScope<Unit>
) {
    checkMainThread()
    val listener = LongClickDispatcher(scope)
    setOnLongClickListener(listener)
    scope.awaitClose { setOnLongClickListener(null) }
}
