/*
 * Callable returning the target cache's in-memory campaigns at the moment call runs, not when the
 * reader is built.
 */
package inapp;

import java.util.concurrent.Callable;

/** Kind 0: the cache's campaigns held in memory (null, so an empty Maybe, when none). */
public final class CachedResponseReader implements Callable<Object> {
    public final Object target;
    public final int kind;

    public CachedResponseReader(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((CampaignCache) target).cachedResponse;
    }
}
