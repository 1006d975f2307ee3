/*
 * Holds one process-wide MutableSharedFlow of ActivityEvent with no replay and no extra buffer. An
 * emit waits until current subscribers take the event, and subscribers that arrive later miss
 * earlier events.
 */
package event.flow;

import event.ActivityEvent;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ActivityEventFlow {

    public static final MutableSharedFlow<ActivityEvent> events;
    public static final ActivityEventFlow instance = new ActivityEventFlow();

    static {

        events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    // The activity base's name for events
    public static final MutableSharedFlow<ActivityEvent> eventFlow = events;
}
