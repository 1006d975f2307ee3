/*
 * Consumer that stores each campaigns response it receives as the target cache's in-memory copy,
 * replacing any earlier one; the file is not touched.
 */
package inapp;

import inappdata.CampaignsResponse;

import io.reactivex.functions.Consumer;

/** Kind 0: keeps campaigns read from the cache file in the cache's memory. */
public final class CachedResponseWriter implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CachedResponseWriter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        ((CampaignCache) target).cachedResponse = (CampaignsResponse) response;
    }
}
