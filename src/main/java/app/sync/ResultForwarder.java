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
    public final Object overlayFlags;

    public ResultForwarder(Object frame, Object thread, int setFlags) {
        this.kind = setFlags;
        this.target = frame;
        this.overlayFlags = thread;
    }

    @Override
    public void onSuccess(Object dows) {
        // kind 0 and 1 finish sign-in; every other kind logs an impression for the message in
        // overlayFlags.
        switch (kind) {
            case 0:
                CredentialSignInHandler flags = (CredentialSignInHandler) target;
                IdpResponse chart = (IdpResponse) overlayFlags;
                AuthResult result = (AuthResult) dows;
                flags.handleSuccess(chart, result);
                return;
            case 1:
                EmailLinkSignInHandler handler = (EmailLinkSignInHandler) target;
                AuthCredential request = (AuthCredential) overlayFlags;
                handler.processCredential(request);
                return;
            default:
                MetricsLogger providers = (MetricsLogger) target;
                InAppMessage item = (InAppMessage) overlayFlags;
                // dows must be a String here; it is passed to createEventBuilder along with the
                // message.
                String id = (String) dows;
                MetricsLogger.EventSink cartView = providers.sink;

                // The event type is set after createEventBuilder, so every event from this branch
                // is sent as an impression.
                EventType state = EventType.IMPRESSION_EVENT_TYPE;

                ProtoMessage.Builder state1 = providers.createEventBuilder(item, id);
                state1.copyOnWrite();
                EngagementEvent.setEventType((EngagementEvent) state1.instance, state);
                EngagementEvent map = (EngagementEvent) state1.build();

                byte[] content =
                        map.toByteArray();

                ((EngagementTransport) cartView).send(content);
                return;
        }
    }

    @Override
    public boolean test(Object maps) {
        RateLimiter rec = (RateLimiter) target;
        RateLimit key = (RateLimit) overlayFlags;

        RateCounter map = (RateCounter) maps;
        return !rec.needsRefresh(map, key);
    }

    @Override
    public Object apply(Object maps) {
        ImpressionStore objEntry = (ImpressionStore) target;
        CampaignImpression cart = (CampaignImpression) overlayFlags;

        CampaignImpressionList event1 = (CampaignImpressionList) maps;

        ProtoMessage.Builder state = CampaignImpressionList.newBuilder(event1);
        state.copyOnWrite();
        CampaignImpressionList.addImpression((CampaignImpressionList) state.instance, cart);
        CampaignImpressionList updated = (CampaignImpressionList) state.build();

        return objEntry.storage.write(updated).doOnComplete(new CredentialCallback(objEntry, updated, 3));
    }

    @Override
    public void onError(Event promotionClient) {
        // Both listeners get the same event, first target then overlayFlags. If the first throws,
        // the second is not called.
        EventHub.Listener full = (EventHub.Listener) target;
        EventHub.Listener preset = (EventHub.Listener) overlayFlags;

        full.onError(promotionClient);
        preset.onError(promotionClient);
    }

}
