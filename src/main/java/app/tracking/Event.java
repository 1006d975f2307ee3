/*
 * Pairs a name with any value, and both fields are fixed at construction.
 */
package app.tracking;

/** A named value to track. */
public final class Event {
    public final String name;
    public final Object value;

    public Event(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
