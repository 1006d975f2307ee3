package xa;

/**
 * A campaign's triggering condition: an in-app trigger (H(), e.g. ON_FOREGROUND) or an analytics
 * event (G(), named by its H()).
 */
public final class h {
    private final String fiamTrigger;
    private final Event event;

    public h(String fiamTrigger, String eventName) {
        this.fiamTrigger = fiamTrigger != null ? fiamTrigger : "UNKNOWN_TRIGGER";
        this.event = new Event(eventName != null ? eventName : "");
    }

    /** The in-app trigger; UNKNOWN_TRIGGER for an analytics event condition. */
    public Object H() {
        return fiamTrigger;
    }

    /** The analytics event. */
    public Event G() {
        return event;
    }

    /** An analytics event of a triggering condition; its name is empty for an in-app trigger. */
    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        /** The event name. */
        public String H() {
            return name;
        }
    }
}
