/*
 * Bundles callbacks for sign-in completion, in-app message metrics, rate limiting, impression
 * storage and event fan-out. Only onSuccess switches on kind. test, apply and onError cast target
 * and argument to fixed types whatever kind holds. apply appends an impression to the stored list
 * and writes it. When the write completes, a CredentialCallback of kind 3 puts the written list
 * into the store's cache.
 */
package app.sync;

import analytics.EngagementEvent;
import analytics.EventType;

import app.emaillink.EmailLinkSignInHandler;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import events.Event;
import events.EventHub;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import com.firebase.ui.auth.IdpResponse;

import inapp.ImpressionStore;
import inapp.MetricsLogger;
import inapp.RateCounter;
import inapp.RateLimiter;

import inappdata.CampaignImpression;
import inappdata.CampaignImpressionList;

import inappmodel.InAppMessage;
import inappmodel.RateLimit;

import proto.ProtoMessage;

import com.google.android.gms.tasks.OnSuccessListener;

/** Shared callback whose behaviour depends on {@code kind}. */
public final class ResultForwarder implements OnSuccessListener, EventHub.Listener,
        Function, Predicate {

    /**
     * Selects which callback body runs.
     */
    public final int kind;

    /**
     * First object the callback works on.
     */
    public final Object target;

    /**
     * Second object the callback works on.
     */
    public final Object argument;

    public ResultForwarder(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onSuccess(Object value) {
        // kind 0 and 1 finish sign-in; every other kind logs an impression for the message in
        // argument.
        switch (kind) {
            case 0:
                // kind 0 passes the IdpResponse captured at construction, together with the
                // AuthResult delivered by the task, to the credential handler.
                CredentialSignInHandler signInHandler = (CredentialSignInHandler) target;
                IdpResponse response = (IdpResponse) argument;
                AuthResult result = (AuthResult) value;
                signInHandler.handleSuccess(response, result);
                return;
            case 1:
                // kind 1 ignores the success value and only hands the captured credential to the
                // email-link handler.
                EmailLinkSignInHandler handler = (EmailLinkSignInHandler) target;
                AuthCredential credential = (AuthCredential) argument;
                handler.processCredential(credential);
                return;
            default:
                MetricsLogger logger = (MetricsLogger) target;
                InAppMessage message = (InAppMessage) argument;
                // value must be a String here; it is passed to createEventBuilder along with the
                // message.
                String id = (String) value;
                // The sink is cast to EngagementTransport before send, so any other sink type
                // throws ClassCastException.
                MetricsLogger.EventSink sink = logger.sink;

                // The event from the logger's builder is marked as an impression before it is
                // built and serialized to bytes.
                EventType state = EventType.IMPRESSION_EVENT_TYPE;

                ProtoMessage.Builder builder = logger.createEventBuilder(message, id);
                builder.copyOnWrite();
                EngagementEvent.setEventType((EngagementEvent) builder.instance, state);
                EngagementEvent event = (EngagementEvent) builder.build();

                byte[] content =
                        event.toByteArray();

                ((EngagementTransport) sink).send(content);
                return;
        }
    }

    @Override
    public boolean test(Object value) {
        RateLimiter limiter = (RateLimiter) target;
        RateLimit limit = (RateLimit) argument;

        RateCounter counter = (RateCounter) value;
        // Returns the negation of needsRefresh, so a counter for which needsRefresh is true is
        // rejected.
        return !limiter.needsRefresh(counter, limit);
    }

    @Override
    public Object apply(Object value) {
        ImpressionStore store = (ImpressionStore) target;
        CampaignImpression impression = (CampaignImpression) argument;

        CampaignImpressionList impressions = (CampaignImpressionList) value;

        // The new impression is appended to a builder copy of value, and the updated list is what
        // gets written.
        ProtoMessage.Builder builder = CampaignImpressionList.newBuilder(impressions);
        builder.copyOnWrite();
        CampaignImpressionList.addImpression((CampaignImpressionList) builder.instance, impression);
        CampaignImpressionList updated = (CampaignImpressionList) builder.build();

        // The caller receives the write with the cache update attached, so the store's cache
        // changes only if that write completes.
        return store.storage.write(updated).doOnComplete(new CredentialCallback(store, updated, 3));
    }

    @Override
    public void onError(Event event) {
        // Both listeners get the same event, first target then argument. If the first throws,
        // the second is not called.
        EventHub.Listener first = (EventHub.Listener) target;
        EventHub.Listener second = (EventHub.Listener) argument;

        first.onError(event);
        second.onError(event);
    }

}
