package inapp;

import inappdata.CampaignsResponse;

/** The last fetched campaigns, kept in memory. */
public class CampaignCache {
    public CampaignsResponse cachedResponse;
}
