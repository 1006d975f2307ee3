/*
 * Predicate that builds a fresh CallbackDispatcher of kind 0 for the event on every test and
 * returns its verdict for the campaign.
 */
package inapp;

import app.phone.CallbackDispatcher;

import io.reactivex.functions.Predicate;

/** Passes the campaigns whose triggers contain the event (CallbackDispatcher.test). */
public final class EventTriggerFilter implements Predicate<Object> {
    public final CampaignStreamManager streamManager;
    public final String event;

    public EventTriggerFilter(CampaignStreamManager streamManager, String event) {
        this.streamManager = streamManager;
        this.event = event;
    }

    @Override
    public boolean test(Object campaign) throws Exception {
        return new CallbackDispatcher(event, 0).test(campaign);
    }
}
