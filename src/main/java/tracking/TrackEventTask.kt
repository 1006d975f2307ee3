/*
 * A suspend block that, when invoked, fetches AnalyticCenter from the global Koin container and
 * logs its event. The scope argument is ignored, and Koin must be started before invoke runs.
 */
package tracking

import app.analytics.AnalyticCenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** Sends [event] through the app's analytics as a coroutine block; the continuation is not used. */
class TrackEventTask(private val event: TrackEvent, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = GlobalContext.get().get<AnalyticCenter>().logEvent(event)
}
