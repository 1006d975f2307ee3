package hb;

import io.reactivex.Scheduler;

/** The scheduler the campaign stream observes the installation id and token on. */
public final class StreamSchedulers {
    public final Scheduler a;

    public StreamSchedulers(Scheduler a) {
        this.a = a;
    }
}
