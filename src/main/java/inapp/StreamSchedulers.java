/*
 * Immutable holder of the one RxJava Scheduler the campaign stream uses.
 */
package inapp;

import io.reactivex.Scheduler;

/** The scheduler the campaign stream observes the installation id and token on. */
public final class StreamSchedulers {
    public final Scheduler scheduler;

    public StreamSchedulers(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
