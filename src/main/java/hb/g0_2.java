package hb;

import app.phone.CallbackDispatcher;

import io.reactivex.functions.Predicate;

/** Passes the campaigns whose triggers contain the event (CallbackDispatcher.test). */
public final class g0_2 implements Predicate<Object> {
    public final i0_2 streamManager;
    public final String event;

    public g0_2(i0_2 streamManager, String event) {
        this.streamManager = streamManager;
        this.event = event;
    }

    @Override
    public boolean test(Object content) throws Exception {
        return new CallbackDispatcher(event, 0).test(content);
    }
}
