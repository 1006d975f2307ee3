/*
 * Names the causes under which SqliteEventStore counts dropped log events, as part of each count's
 * key.
 */
package logevents;

/** Why the transport dropped log events. */
public final class LogEventDropped {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOAD, SERVER_ERROR
    }
}
