/*
 * Immutable record of a campaign impression, holding only the shown campaign's id.
 */
package inappdata;

/** One showing of a campaign's message. */
public final class CampaignImpression {
    private final String campaignId;

    public CampaignImpression(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
