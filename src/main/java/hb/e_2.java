package hb;

import java.util.concurrent.Callable;

import inapp.CampaignCache;

/** Kind 0: the cache's campaigns held in memory (null, so an empty Maybe, when none). */
public final class e_2 implements Callable<Object> {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return ((CampaignCache) target).cachedResponse;
    }
}
