/*
 * Immutable error event carrying only its message text.
 */
package events;

/** An error event handed to the hub's listeners. */
public final class Event {
    public final String message;

    public Event(String message) {
        this.message = message;
    }
}
