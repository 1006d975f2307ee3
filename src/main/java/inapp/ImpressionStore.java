/*
 * Holds the shown campaigns' impression list in memory and exposes it as a Maybe that reads the
 * field only at subscription, so later subscribers see a later setCache.
 */
package inapp;

import inappdata.CampaignImpressionList;

import io.reactivex.Maybe;

/** The campaigns already shown, kept in memory. */
public class ImpressionStore {
    private CampaignImpressionList cache;

    public void setCache(CampaignImpressionList cache) {
        this.cache = cache;
    }

    public CampaignImpressionList getCache() {
        return cache;
    }

    // Impressions are written to storage first; the cache follows once the write completes
    public final ProtoStorage storage = new ProtoStorage();

    /** The campaigns already shown; empty while none were stored. */
    public Maybe<CampaignImpressionList> getAllImpressions() {
        return Maybe.fromCallable(this::getCache);
    }
}
