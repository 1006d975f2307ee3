/*
 * An immutable rate limit: a key naming the limiter, the count allowed, and the length of the
 * window in milliseconds. It only stores the three values and does not check that limit or
 * timeToLiveMillis is positive.
 */
package inappmodel;

/** A limit on how often in-app messages show: at most limit per timeToLiveMillis, under a key. */
public final class RateLimit {
    private final String limiterKey;
    private final long limit;
    private final long timeToLiveMillis;

    public RateLimit(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public String getLimiterKey() {
        return limiterKey;
    }

    public long getLimit() {
        return limit;
    }

    public long getTimeToLiveMillis() {
        return timeToLiveMillis;
    }
}
