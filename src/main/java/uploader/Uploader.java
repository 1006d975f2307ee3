/*
 * Holds the SqliteEventStore given at construction in a public final field.
 */
package uploader;

import persistence.SqliteEventStore;

/** Sends stored transport events; sent ones are marked done in the event store. */
public final class Uploader {
    public final SqliteEventStore eventStore;

    public Uploader(SqliteEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
