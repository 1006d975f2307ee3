/*
 * Holds the ids of campaigns already shown as an unmodifiable list that is replaced whole on every
 * change, never edited in place. Changes go through a ProtoMessage.Builder, whose copyOnWrite
 * calls copy so the builder works on its own instance. addImpression swaps the given list's ids
 * for a new list with the impression's campaign id appended.
 */
package inappdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.ProtoMessage;

/** The campaigns already shown. */
public final class CampaignImpressionList extends ProtoMessage {
    private List<String> campaignIds;

    public CampaignImpressionList(List<String> campaignIds) {
        // Copying before wrapping keeps later changes to the caller's list from showing through; a
        // null list throws NullPointerException and duplicates are kept.
        this.campaignIds = Collections.unmodifiableList(new ArrayList<>(campaignIds));
    }

    /** The list with no campaign shown. */
    public static CampaignImpressionList getDefaultInstance() {
        return new CampaignImpressionList(Collections.emptyList());
    }

    public List<String> getCampaignIds() {
        return campaignIds;
    }

    // Changed like a protobuf-lite message: through a builder's copy
    public static ProtoMessage.Builder newBuilder(CampaignImpressionList prototype) {
        // The builder starts out sharing prototype and only copies it on its first copyOnWrite.
        return new ProtoMessage.Builder(prototype);
    }

    public static void addImpression(CampaignImpressionList list, CampaignImpression impression) {
        // Copy, append, re-wrap: an earlier list object handed out stays as it was, and the same
        // id can appear more than once.
        List<String> ids = new ArrayList<>(list.campaignIds);
        ids.add(impression.getCampaignId());
        list.campaignIds = Collections.unmodifiableList(ids);
    }

    @Override
    protected ProtoMessage copy() {
        // The copy gets its own list through the constructor.
        return new CampaignImpressionList(campaignIds);
    }
}
