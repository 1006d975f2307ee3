package inapp;

import android.app.Application;

import inappdata.CampaignsResponse;

/** The last fetched campaigns, kept in memory. */
public class CampaignCache {
    public CampaignsResponse cachedResponse;
    public Clock clock = new Clock();
    public Application application;
}
