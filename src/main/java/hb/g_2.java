package hb;

import inapp.CampaignCache;
import inappdata.CampaignsResponse;

import io.reactivex.functions.Consumer;

/** Kind 0: keeps campaigns read from the cache file in the cache's memory. */
public final class g_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        ((CampaignCache) target).cachedResponse = (CampaignsResponse) response;
    }
}
