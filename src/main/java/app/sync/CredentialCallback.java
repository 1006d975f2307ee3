package app.sync;

import com.google.android.gms.auth.api.credentials.Credential;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import com.firebase.ui.auth.IdpResponse;

import inapp.CampaignCache;
import inapp.ImpressionStore;
import inapp.RateCounter;
import inapp.RateLimitState;

import inappdata.CampaignImpressionList;
import inappdata.CampaignsResponse;

import inappmodel.RateLimit;

import java.util.Objects;

import proto.ProtoMap;
import proto.ProtoMessage;

import signin.LinkingSignInHandler;

import com.firebase.ui.auth.util.GoogleApiUtils;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/** Shared callback whose behaviour depends on {@code kind}. */
public final class CredentialCallback implements OnFailureListener, OnSuccessListener, Action, Function {
    /**
     * kind is read only by run(); the other callbacks ignore it.
     */
    public final int kind;
    public final Object target;
    public final Object entry;

    public CredentialCallback(Object online, Object deviceState, int request) {

        this.kind = request;
        this.target = online;
        this.entry = deviceState;
    }

    @Override
    public void onFailure(Exception e) {
        // Requires target to be a CredentialSignInHandler and entry to be the Credential that
        // failed.
        CredentialSignInHandler owner = (CredentialSignInHandler) target;
        final Credential credential = (Credential) entry;

        // A stored credential that is no longer accepted is removed.
        if ((e instanceof FirebaseAuthInvalidUserException)
                || (e instanceof FirebaseAuthInvalidCredentialsException)) {
            GoogleApiUtils.getCredentialsClient(owner.application).delete(credential);
        }

        owner.onCredentialUnavailable();
    }

    @Override
    public void onSuccess(Object result) {
        LinkingSignInHandler authorization = (LinkingSignInHandler) target;

        authorization.handleSuccess(
                (IdpResponse) entry,
                (AuthResult) result
        );
    }

    /** Increments the counter of the given rate limit and stores it under the limit's key. */
    @Override
    public Object apply(Object value) {
        RateLimitState objEntry = (RateLimitState) target;
        RateLimit key = (RateLimit) entry;

        RateCounter map = (RateCounter) value;
        ProtoMessage.Builder key2 = RateCounter.newBuilder(map);

        key2.copyOnWrite();
        RateCounter.clearValue((RateCounter) key2.instance);

        long key1 = map.getValue() + 1L;

        key2.copyOnWrite();
        RateCounter.setValue((RateCounter) key2.instance, key1);

        RateCounter rec = (RateCounter) key2.build();

        ProtoMessage.Builder message0 = RateLimitState.newBuilder(objEntry);

        String key3 = key.getLimiterKey();
        // A null limiter key throws before the map is changed.
        Objects.requireNonNull(key3);
        message0.copyOnWrite();

        ((ProtoMap) RateLimitState.getMutableLimits((RateLimitState) message0.instance))
                .put(key3, rec);

        return (RateLimitState) message0.build();
    }

    @Override
    public void run() {

        int quantum = kind;
        // kind 2 replaces the campaign cache's response; every other kind sets the impression
        // store's cache to entry.
        switch (quantum) {
            case 2:
                CampaignCache value = (CampaignCache) target;
                CampaignsResponse event1 = (CampaignsResponse) entry;

                value.cachedResponse = event1;
                return;

            default:
                ImpressionStore octue = (ImpressionStore) target;
                CampaignImpressionList core = (CampaignImpressionList) entry;

                octue.setCache(core);
                return;
        }
    }
}
