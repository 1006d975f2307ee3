/*
 * Makes an analytics log call synchronous: logEvent arms a fresh latch, hands the event to the
 * origin logger, then blocks until onEvent sees an "_ae" callback or the timeout passes.
 */
package events;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import origin.OriginEventLogger;

/**
 * Logs an event through the origin logger and waits up to the timeout for analytics to report it
 * back (through onEvent) before returning.
 */
public final class BlockingEventLogger implements EventReceiver {
    private final OriginEventLogger logger;
    private final int timeout;
    private final TimeUnit timeUnit;
    private CountDownLatch latch;

    public BlockingEventLogger(OriginEventLogger logger, int timeout, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    /** True when the event came back in time. */
    public boolean logEvent(String name, Bundle params) throws InterruptedException {
        CountDownLatch waiting = new CountDownLatch(1);
        // The latch is published under the same lock onEvent takes, so the callback sees the latch
        // of the current call.
        synchronized (this) {
            latch = waiting;
        }
        logger.logEvent(name, params);
        return waiting.await(timeout, timeUnit);
    }

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        // Callbacks with any name other than "_ae" leave the latch waiting.
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }
}
