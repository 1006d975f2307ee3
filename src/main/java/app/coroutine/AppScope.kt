/*
 * A process-wide object scope whose launches run on the Default dispatcher.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope for work that outlives a screen; one failed job does not cancel the others. */
object AppScope : CoroutineScope {
    /**
     * No CoroutineExceptionHandler is added, so a failed launch still reaches the default uncaught
     * handler.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
}
