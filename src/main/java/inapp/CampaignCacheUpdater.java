/*
 * Consumer that either drops the cache's in-memory campaigns or stores a fetched response, chosen
 * by kind.
 */
package inapp;

import inappdata.CampaignsResponse;

import io.reactivex.functions.Consumer;

/**
 * Kind 0: a cache read failed, so the cache's memory is cleared (target a CampaignCache).
 * Kind 1: campaigns fetched from the service are put into the stream manager's cache.
 */
public final class CampaignCacheUpdater implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public CampaignCacheUpdater(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Any kind other than 0 takes the put branch, whose file write can throw the IOException
        // that accept declares.
        if (kind == 0) {
            ((CampaignCache) target).cachedResponse = null;
        } else {
            ((CampaignStreamManager) target).campaignCache.put((CampaignsResponse) value);
        }
    }
}
