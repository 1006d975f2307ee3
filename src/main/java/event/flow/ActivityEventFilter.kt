/*
 * Narrows a flow of activity events to its ActivityFlowEvent values, emitting each in upstream
 * order and dropping the rest; collection runs upstream's collect directly.
 */
package event.flow

import event.ActivityEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the ActivityFlowEvent values of the upstream flow.
 */
class ActivityEventFilter(private val upstream: Flow<ActivityEvent>) : Flow<ActivityFlowEvent> {
    override suspend fun collect(collector: FlowCollector<ActivityFlowEvent>) {
        upstream.collect { value ->
            if (value is ActivityFlowEvent) {
                collector.emit(value)
            }
        }
    }
}
