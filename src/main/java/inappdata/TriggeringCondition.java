/*
 * Holds one triggering condition as two values that are never null when built here: the in-app
 * trigger text and an Event wrapping the analytics event name. The constructor replaces a null
 * trigger with UNKNOWN_TRIGGER and a null event name with an empty string, so CampaignsResponse
 * can write both without checks.
 */
package inappdata;

/**
 * A campaign's triggering condition: an in-app trigger (getFiamTrigger(), e.g. ON_FOREGROUND) or
 * an analytics event (getEvent(), named by its getName()).
 */
public final class TriggeringCondition {
    private final String fiamTrigger;
    private final Event event;

    public TriggeringCondition(String fiamTrigger, String eventName) {
        this.fiamTrigger = fiamTrigger != null ? fiamTrigger : "UNKNOWN_TRIGGER";
        this.event = new Event(eventName != null ? eventName : "");
    }

    /** The in-app trigger; UNKNOWN_TRIGGER for an analytics event condition. */
    public Object getFiamTrigger() {
        // The trigger is returned as Object, so callers that need text call toString(), as
        // CampaignsResponse.toByteArray does.
        return fiamTrigger;
    }

    /** The analytics event. */
    public Event getEvent() {
        return event;
    }

    /** An analytics event of a triggering condition; its name is empty for an in-app trigger. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            // A name passed straight to this constructor is kept as given, null included; only
            // TriggeringCondition substitutes the empty string.
            this.name = name;
        }

        /** The event name. */
        public String getName() {
            return name;
        }
    }
}
