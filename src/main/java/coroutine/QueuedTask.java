/*
 * An immutable pairing of a Runnable with its due time; both are public and fixed at construction.
 */
package coroutine;

/** A task waiting in a queue, with the time it is due. */
public class QueuedTask {
    public final Runnable block;
    public final long dueNanos;

    public QueuedTask(Runnable block, long dueNanos) {
        this.block = block;
        this.dueNanos = dueNanos;
    }
}
