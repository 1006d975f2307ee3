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

    public List<String> getCampaignIds() {
        return campaignIds;
    }
}
