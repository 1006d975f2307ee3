/*
 * Implements the metrics logger's event sink by appending each event's bytes to the store's
 * pending list, where they wait until they are sent.
 */
package app.sync;

import inapp.MetricsLogger;

import persistence.SqliteEventStore;

/** Hands engagement events, as bytes, to the transport's event store, where they wait to be sent. */
public final class EngagementTransport implements MetricsLogger.EventSink {
    private final SqliteEventStore store;

    public EngagementTransport(SqliteEventStore store) {
        this.store = store;
    }

    public void send(byte[] bytes) {
        // Any other code that touches pendingEvents must lock this same store object for the list
        // to stay consistent.
        synchronized (store) {
            store.pendingEvents.add(bytes);
        }
    }
}
