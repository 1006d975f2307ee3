/*
 * Declares the callback interface through which error events reach listeners.
 */
package events;

/** Where error events go: each listener gets them. */
public final class EventHub {
    public interface Listener {
        void onError(Event event);
    }
}
