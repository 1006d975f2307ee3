/*
 * Pairs an executor with a queue of waiting work. ConcurrentLinkedQueue is unbounded and
 * non-blocking, so posting from any thread never waits.
 */
package app.schedule;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** Work posted here runs on executor, one item per ScheduledTask. */
public final class Scheduler {
    public final Executor executor;
    public final Queue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public Scheduler(Executor executor) {
        this.executor = executor;
    }
}
