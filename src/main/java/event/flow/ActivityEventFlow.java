package event.flow;

import event.ActivityEvent;

import mm.g0_2;
import mm.m0_2;

public final class ActivityEventFlow {

    /**
     * One shared event stream for the whole process, built once at class load.
     */
    public static final g0_2<ActivityEvent> events;
    public static final ActivityEventFlow instance = new ActivityEventFlow();

    static {

        events = m0_2.j(0, 0, null, 7);
    }
}
