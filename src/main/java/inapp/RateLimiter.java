/*
 * Checks rate-limit windows against the clock.
 */
package inapp;

import inappmodel.RateLimit;

/** Tells when a rate-limit counter's window is over, by the clock. */
public class RateLimiter {
    private final Clock clock;

    public RateLimiter(Clock clock) {
        this.clock = clock;
    }

    /** True once the limit's time to live has passed since the counter started: it must start again. */
    public boolean needsRefresh(RateCounter counter, RateLimit limit) {
        // The comparison is strictly greater: with a 1000 ms time to live, 1000 ms elapsed still
        // counts as the same window and 1001 ms does not.
        return clock.now() - counter.getStartTimeEpoch() > limit.getTimeToLiveMillis();
    }
}
