/*
 * Turns long clicks into channel sends: each long click offers Unit and reports the click handled.
 */
package ui.viewevents

import android.view.View
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends one Unit per long click and consumes the long click.
 */
class LongClickDispatcher(private val scope: ProducerScope<Unit>) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // trySend never suspends, so a click is dropped when the channel is full or closed.
        scope.trySend(Unit)
        return true
    }
}
