package app.event

import event.ActivityEvent
import event.ChildcareSelected as EventB
import event.DataDidChange as EventC
import event.PreschoolSelected as EventA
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
     * With no replay and no buffer, emit suspends until every current collector takes the event.
     * Events published while nothing collects are dropped.
     */
    private val busFlow = MutableSharedFlow<ActivityEvent>()
    fun initListener(listener: EventHandler, lifecycleOwner: LifecycleOwner) {
        // Each call adds three more collectors, so calling it twice delivers every event twice.
        // They stop when the owner's lifecycle is destroyed.
        AFilterFlow(busFlow.asSharedFlow()).onEach {
            listener.onEventA(it.value)
        }.launchIn(lifecycleOwner.lifecycleScope)

        BFilterFlow(busFlow.asSharedFlow()).onEach {
            listener.onEventB(it.value)
        }.launchIn(lifecycleOwner.lifecycleScope)

        // C handlers get no payload, only the fact that an event arrived.
        CFilterFlow(busFlow.asSharedFlow()).onEach {
            listener.onEventC()
        }.launchIn(lifecycleOwner.lifecycleScope)
    }
    // Passes on only the EventA values of the upstream flow.
    class AFilterFlow(private val upstream: Flow<ActivityEvent>) : Flow<EventA> {
        class AFilterCollector(private val collector: FlowCollector<EventA>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is EventA) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<EventA>) {
            upstream.collect(AFilterCollector(collector))
        }
    }
    // Passes on only the EventB values of the upstream flow.
    class BFilterFlow(private val upstream: Flow<ActivityEvent>) : Flow<EventB> {
        class BFilterCollector(private val collector: FlowCollector<EventB>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is EventB) {
                    collector.emit(value)
                }
            }
        }
        override suspend fun collect(collector: FlowCollector<EventB>) {
            upstream.collect(BFilterCollector(collector))
        }
    }
    // Passes on only the EventC values of the upstream flow.
    class CFilterFlow(private val upstream: Flow<ActivityEvent>) : Flow<EventC> {
        class CFilterCollector(private val collector: FlowCollector<EventC>) : FlowCollector<ActivityEvent> {
            override suspend fun emit(value: ActivityEvent) {
                if (value is EventC) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<EventC>) {
            upstream.collect(CFilterCollector(collector))
        }
    }

    fun publish(event: ActivityEvent) {
        // Returns at once, and each event is emitted in its own coroutine outside any lifecycle.
        // Two publish calls are not guaranteed to arrive in call order.
        GlobalScope.launch {
            busFlow.emit(event)
        }
    }
}
