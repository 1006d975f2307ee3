/*
 * Immutable bundle of the collaborators the campaign stream steps share: the cache that fetched
 * responses go into, the scheduler for installation data, the impression store sent with each
 * fetch, the fetch flags, the installations API and the fetching service. Each step class reaches
 * them through its reference to this object.
 */
package inapp;

import com.google.firebase.installations.FirebaseInstallationsApi;

/**
 * What the in-app messaging campaign stream (CallbackDispatcher.apply) works with: the campaign
 * cache, the scheduler, the impressions, the fetch flags, the installation and the campaign service.
 */
public final class CampaignStreamManager {
    public final CampaignCache campaignCache;
    public final StreamSchedulers schedulers;
    public final ImpressionStore impressionStore;
    public final CampaignFetchFlags fetchFlags;
    public final FirebaseInstallationsApi installations;
    public final CampaignService service;

    public CampaignStreamManager(CampaignCache campaignCache, StreamSchedulers schedulers, ImpressionStore impressionStore, CampaignFetchFlags fetchFlags, FirebaseInstallationsApi installations,
            CampaignService service) {
        this.campaignCache = campaignCache;
        this.schedulers = schedulers;
        this.impressionStore = impressionStore;
        this.fetchFlags = fetchFlags;
        this.installations = installations;
        this.service = service;
    }
}
