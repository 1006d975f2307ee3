package inappdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The campaigns already shown. */
public final class CampaignImpressionList {
    private final List<String> campaignIds;

    public CampaignImpressionList(List<String> campaignIds) {
        this.campaignIds = Collections.unmodifiableList(new ArrayList<>(campaignIds));
    }

    /** The list with no campaign shown. */
    public static CampaignImpressionList getDefaultInstance() {
        return new CampaignImpressionList(Collections.emptyList());
    }

    public List<String> getCampaignIds() {
        return campaignIds;
    }
}
