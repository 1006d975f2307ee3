/*
 * Picks one campaign for an event: it streams the response's messages, keeps those the trigger
 * filter passes, and lets the display filter map each to zero or one item in order.
 */
package inapp;

import java.util.Comparator;

import app.task.CampaignDisplayFilter;
import inappdata.CampaignsResponse;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.functions.Function;

/**
 * Picks the campaign to show for an event from a campaigns response: those triggered by the event
 * and not filtered out, the first in the comparator's order; empty when none is left.
 */
public final class CampaignPicker implements Function<Object, Maybe<Object>> {
    public final CampaignStreamManager streamManager;
    public final String event;
    public final CampaignDisplayFilter displayFilter;
    public final EventTriggerFilter eventFilter;
    public final Comparator<Object> comparator;

    public CampaignPicker(CampaignStreamManager streamManager, String event, CampaignDisplayFilter displayFilter, EventTriggerFilter eventFilter, Comparator<Object> comparator) {
        this.streamManager = streamManager;
        this.event = event;
        this.displayFilter = displayFilter;
        this.eventFilter = eventFilter;
        this.comparator = comparator;
    }

    @Override
    public Maybe<Object> apply(Object response) {
        // sorted buffers every remaining campaign before firstElement, so an empty list, or one
        // with every campaign filtered out, gives an empty Maybe; with the priority comparator,
        // priorities 3, 1, 2 yield the campaign with 1.
        return Flowable.<Object>fromIterable(((CampaignsResponse) response).getMessagesList())
                .filter(eventFilter)
                .concatMapMaybe(displayFilter)
                .sorted(comparator)
                .firstElement();
    }
}
