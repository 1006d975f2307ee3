/*
 * Filters campaigns against the stored impressions, either passing the campaign through again or
 * returning an empty Maybe to drop it.
 */
package app.task;

import inapp.CampaignStreamManager;
import inappdata.Campaign;
import inappdata.CampaignImpressionList;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Kind 6: drops a campaign already shown (its id is among the stored impressions); test campaigns
 * always pass.
 */
public final class CampaignDisplayFilter implements Function<Object, Maybe<Object>> {
    public final Object target;
    public final int kind;

    public CampaignDisplayFilter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Maybe<Object> apply(Object campaign) {
        Campaign content = (Campaign) campaign;
        // A null cache means no impressions are known, so every campaign passes.
        CampaignImpressionList impressions = ((CampaignStreamManager) target).impressionStore.getCache();
        // Example: a campaign that is not a test campaign and whose id is already in the
        // impression list gives empty. A test campaign with the same id still passes.
        if (!content.isTestCampaign() && impressions != null && impressions.getCampaignIds().contains(content.getCampaignId())) {
            return Maybe.empty();
        }
        return Maybe.just(content);
    }
}
