/*
 * Serializes critical sections on the guard's monitor and returns whatever the section returns;
 * sections run on the caller's thread.
 */
package guard;

/** Runs a critical section of the transport's event store under one lock. */
public final class SynchronizationGuard {
    /** A unit of work run while the guard is held. */
    public interface CriticalSection {
        Object execute();
    }

    public synchronized Object runCriticalSection(CriticalSection section) {
        return section.execute();
    }
}
