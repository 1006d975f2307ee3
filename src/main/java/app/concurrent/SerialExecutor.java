/*
 * Wraps each task so that its end schedules the next one; active marks the task in flight. Both
 * methods synchronize on the executor, so queueing and polling never interleave.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the queued tasks one at a time, in the order they came, on the wrapped executor.
 */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    // finally keeps the queue moving even when a task throws.
                    scheduleNext();
                }
            }
        });
        // For example, with three tasks queued while idle, the first starts here and each of the
        // others runs as its predecessor finishes.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
