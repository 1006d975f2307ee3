/*
 * An in-memory store of events waiting to be sent and of dropped-event counts, with each method
 * synchronized on the store. recordSuccess removes sent events from the pending list, and
 * recordDroppedEvent adds to a running total kept under one key per log source and reason.
 */
package persistence;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logevents.LogEventDropped;

/** The transport's event store: events waiting to be sent, and counts of dropped events per log source and reason. */
public final class SqliteEventStore {
    /** A step run over a database result (a Cursor). */
    public interface Function {
        Object apply(Object cursor);
    }

    public final Map<String, Long> droppedEvents = new LinkedHashMap<>();
    public final List<Object> pendingEvents = new ArrayList<>();

    /** Sent events leave the store. */
    public synchronized void recordSuccess(Iterable<?> events) {
        for (Object event : events) {
            // List.remove drops only the first equal element, so an event listed twice stays in
            // the list once.
            pendingEvents.remove(event);
        }
    }

    public synchronized void recordDroppedEvent(long eventsDroppedCount, LogEventDropped.Reason reason, String logSource) {
        // Example: source "s" with CACHE_FULL, counted 3 and then 2, gives key s/CACHE_FULL with
        // 5; a null source gives the key null/CACHE_FULL.
        String key = logSource + "/" + reason;
        Long count = droppedEvents.get(key);
        droppedEvents.put(key, (count == null ? 0L : count) + eventsDroppedCount);
    }
}
