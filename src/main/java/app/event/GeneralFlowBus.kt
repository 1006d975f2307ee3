/*
 * Carries ActivityEvent values from any caller to a listener bound to a lifecycle. publish emits
 * each event into one shared flow, and initListener starts three collections on the owner's
 * lifecycleScope. Each collection goes through a wrapper Flow that passes on one event subtype,
 * then calls the matching listener method. Events published while nothing is collecting are lost,
 * so initListener has to run first.
 */
package app.event

import event.ActivityEvent
import event.ChildcareSelected
import event.DataDidChange
import event.PreschoolSelected
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.listener.NoteTabListener as EventHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object GeneralFlowBus {
    /**
     * With default settings there is no replay and no buffer, so emit waits until every current
     * subscriber has taken the value.
     */
    private val busFlow = MutableSharedFlow<ActivityEvent>()
    /**
     * Each call adds three more collectors, so calling it twice delivers every event twice. The
     * collections end when the owner's lifecycleScope is cancelled.
     */
    fun initListener(listener: EventHandler, lifecycleOwner: LifecycleOwner) {
        PreschoolSelectedFlow(busFlow.asSharedFlow()).onEach {
            listener.onPreschoolSelectedEvent(it.value)
        }.launchIn(lifecycleOwner.lifecycleScope)

        ChildcareSelectedFlow(busFlow.asSharedFlow()).onEach {
            listener.onChildcareSelectedEvent(it.value)
        }.launchIn(lifecycleOwner.lifecycleScope)

        // DataDidChange handlers get no payload, only the fact that an event arrived.
        DataDidChangeFlow(busFlow.asSharedFlow()).onEach {
            listener.onDataDidChangeEvent()
        }.launchIn(lifecycleOwner.lifecycleScope)
    }
    // Passes on only the PreschoolSelected values of the upstream flow.
    class PreschoolSelectedFlow(private val upstream: Flow<ActivityEvent>) : Flow<PreschoolSelected> {
        /**
         * Wraps the downstream collector and emits only values of the matching subtype, silently
         * skipping the rest.
         */
        class PreschoolSelectedCollector(private val collector: FlowCollector<PreschoolSelected>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is PreschoolSelected) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<PreschoolSelected>) {
            // Filtering happens inside the single upstream collection, so no new subscription is
            // made per event.
            upstream.collect(PreschoolSelectedCollector(collector))
        }
    }
    // Passes on only the ChildcareSelected values of the upstream flow.
    class ChildcareSelectedFlow(private val upstream: Flow<ActivityEvent>) : Flow<ChildcareSelected> {
        class ChildcareSelectedCollector(private val collector: FlowCollector<ChildcareSelected>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is ChildcareSelected) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<ChildcareSelected>) {
            upstream.collect(ChildcareSelectedCollector(collector))
        }
    }
    // Passes on only the DataDidChange values of the upstream flow.
    class DataDidChangeFlow(private val upstream: Flow<ActivityEvent>) : Flow<DataDidChange> {
        class DataDidChangeCollector(private val collector: FlowCollector<DataDidChange>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is DataDidChange) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<DataDidChange>) {
            upstream.collect(DataDidChangeCollector(collector))
        }
    }

    fun publish(event: ActivityEvent) {
        // Each event gets its own coroutine, so publish never blocks the caller. Events published
        // close together may reach the flow in a different order.
        GlobalScope.launch {
            busFlow.emit(event)
        }
    }
}
