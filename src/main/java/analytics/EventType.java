/*
 * Maps in-app message event kinds to the numbers EngagementEvent writes as protobuf enum values.
 */
package analytics;

/** What a user did with an in-app message, by its wire number. */
public enum EventType {
    IMPRESSION_EVENT_TYPE(1);

    private final int number;

    EventType(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
