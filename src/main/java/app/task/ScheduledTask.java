/*
 * Each run takes at most one item off the scheduler's pending queue and runs it on the current
 * thread.
 */
package app.task;

import app.schedule.Scheduler;

/** Runs the scheduler's next pending work item, if any. */
public final class ScheduledTask implements Runnable {
    public final Scheduler scheduler;
    public final int mode;

    public ScheduledTask(Scheduler scheduler, int mode) {
        this.scheduler = scheduler;
        this.mode = mode;
    }

    @Override
    public void run() {
        Runnable work = scheduler.pending.poll();
        // poll returns null when the queue is empty, so a run on an empty queue does nothing.
        if (work != null) {
            work.run();
        }
    }
}
