/*
 * Abstract root of the app's bus events; both constructors end in the no-argument one.
 */
package event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of every event that goes through the event buses.
 */
public abstract class ActivityEvent {

    public ActivityEvent() {
    }

    public /* synthetic */ ActivityEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
