/*
 * Service interface returning a Maybe of the campaigns response for an installation id, token and
 * impression list.
 */
package inapp;

import inappdata.CampaignImpressionList;
import inappdata.CampaignsResponse;

import io.reactivex.Maybe;

/** Fetches the campaigns eligible for an installation, given the campaigns already shown. */
public interface CampaignService {
    Maybe<CampaignsResponse> fetchEligibleCampaigns(String installationId, String token, CampaignImpressionList impressions);
}
