/*
 * Immutable campaign record; the constructor copies the trigger list into an unmodifiable list, so
 * later changes to the caller's list do not show here and the triggers cannot be modified through
 * the getter.
 */
package inappdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An in-app messaging campaign: its id, whether it is a test campaign, priority and triggers. */
public final class Campaign {
    private final String campaignId;
    private final boolean testCampaign;
    private final int priority;
    private final List<TriggeringCondition> triggers;

    public Campaign(String campaignId, boolean testCampaign, int priority, List<TriggeringCondition> triggers) {
        this.campaignId = campaignId;
        this.testCampaign = testCampaign;
        this.priority = priority;
        // A null trigger list throws a NullPointerException from the ArrayList copy.
        this.triggers = Collections.unmodifiableList(new ArrayList<>(triggers));
    }

    public String getCampaignId() {
        return campaignId;
    }

    /** Whether this is a test campaign. */
    public boolean isTestCampaign() {
        return testCampaign;
    }

    /**
     * A lower value means the campaign is picked first, as CampaignPriorityComparator orders
     * campaigns.
     */
    public int getPriority() {
        return priority;
    }

    /** The triggering conditions. */
    public List<TriggeringCondition> getTriggers() {
        return triggers;
    }
}
