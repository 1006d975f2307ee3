/*
 * Wraps each event and its properties in a GaugeTaskRunnable with mode 0 and hands it to the
 * executor, so log returns before the event is delivered.
 */
package app.task;

import java.util.List;
import java.util.concurrent.Executor;

import app.event.EventType;

/** Logs analytics events through its delegate, off the caller's thread. */
public final class EventLogger {
    /** Where events end up. */
    public interface Delegate {
        void logEvent(String name, List<?> attributes);
    }

    /**
     * This field is public, and DeferredActionRunnable reads it to log straight through the
     * delegate without the executor.
     */
    public final Delegate delegate;
    private final Executor executor;

    public EventLogger(Delegate delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    public void log(EventType type, EventProperties properties) {
        executor.execute(new GaugeTaskRunnable(this, type, properties, 0));
    }
}
