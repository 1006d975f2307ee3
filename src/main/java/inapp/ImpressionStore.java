package inapp;

import inappdata.CampaignImpressionList;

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
}
