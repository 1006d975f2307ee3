package hb;

import com.google.firebase.installations.FirebaseInstallationsApi;

import inapp.CampaignCache;
import inapp.ImpressionStore;

/**
 * What the in-app messaging campaign stream (CallbackDispatcher.apply) works with: the campaign
 * cache, the scheduler, the impressions, the fetch flags, the installation and the campaign service.
 */
public final class i0_2 {
    public final CampaignCache c;
    public final StreamSchedulers f;
    public final ImpressionStore g;
    public final c1_2 k;
    public final FirebaseInstallationsApi m;
    public final CampaignService service;

    public i0_2(CampaignCache c, StreamSchedulers f, ImpressionStore g, c1_2 k, FirebaseInstallationsApi m,
            CampaignService service) {
        this.c = c;
        this.f = f;
        this.g = g;
        this.k = k;
        this.m = m;
        this.service = service;
    }
}
