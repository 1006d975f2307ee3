/*
 * Function that, given the stored impressions, waits for the (installation id, token) pair from
 * source and then calls the campaign service with both and the impressions.
 */
package inapp;

import androidx.core.util.Pair;

import inappdata.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Kind 2: fetches the eligible campaigns from the service, once source gives the installation
 * (id, token) pair, sending the campaigns already shown.
 */
public final class CampaignServiceFetch implements Function<Object, Maybe<Object>> {
    public final Object target;
    public final Object source;
    public final int kind;

    public CampaignServiceFetch(Object target, Object source, int kind) {
        this.target = target;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object impressions) {
        CampaignStreamManager streamManager = (CampaignStreamManager) target;
        // If source completes empty, the service is never called and the result is empty; the
        // pair's first is the id and its second the token, as the zipper builds it.
        return ((Maybe<Object>) source).flatMap(ids -> {
            Pair<String, String> idAndToken = (Pair<String, String>) ids;
            return streamManager.service.fetchEligibleCampaigns(idAndToken.first, idAndToken.second,
                    (CampaignImpressionList) impressions);
        });
    }
}
