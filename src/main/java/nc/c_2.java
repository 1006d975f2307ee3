package nc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An in-app messaging campaign: its id, whether it is a test campaign, priority and triggers. */
public final class c_2 {
    private final String campaignId;
    private final boolean testCampaign;
    private final int priority;
    private final List<xa.h> triggers;

    public c_2(String campaignId, boolean testCampaign, int priority, List<xa.h> triggers) {
        this.campaignId = campaignId;
        this.testCampaign = testCampaign;
        this.priority = priority;
        this.triggers = Collections.unmodifiableList(new ArrayList<>(triggers));
    }

    public String getCampaignId() {
        return campaignId;
    }

    /** Whether this is a test campaign. */
    public boolean J() {
        return testCampaign;
    }

    public int getPriority() {
        return priority;
    }

    /** The triggering conditions. */
    public List<xa.h> M() {
        return triggers;
    }
}
