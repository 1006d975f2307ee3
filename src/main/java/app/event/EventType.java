/*
 * The name is fixed at construction in a final field, and getName only returns it.
 */
package app.event;

/** An analytics event, by name. */
public class EventType {
    private final String name;

    public EventType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
