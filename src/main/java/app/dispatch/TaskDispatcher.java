/*
 * Holds one static LinkedBlockingQueue with no capacity bound, so put never blocks, while take
 * waits until a Runnable is queued.
 */
package app.dispatch;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** The queue of work the dispatcher's workers take from. */
public final class TaskDispatcher {
    public static final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

    public static final class Worker {
    }

    public static final class Task {
    }
}
