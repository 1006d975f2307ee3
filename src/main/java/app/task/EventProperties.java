/*
 * Holds an event's attribute list, keeping the list it is given rather than a copy.
 */
package app.task;

import java.util.List;

/** The attributes sent with an analytics event. */
public final class EventProperties {
    public final List<Object> values;

    public EventProperties(List<Object> values) {
        this.values = values;
    }
}
