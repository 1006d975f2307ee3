/*
 * Bundles four unrelated callbacks over a target and an argument that are fixed at construction.
 * They are a sign-in failure handler that deletes rejected stored credentials, a success listener
 * that forwards to a linking handler, a function that bumps one rate-limit counter inside a
 * rate-limit state, and an action that stores a value into a campaign or impression cache. Only
 * run reads kind. The others cast target and argument to the types they expect, so each instance
 * must be built with objects that match the callback it will serve.
 */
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
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, argument, kind. ResultForwarder.apply passes kind 3, which
     * run treats as the impression-store case.
     */
    public CredentialCallback(Object target, Object argument, int kind) {

        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onFailure(Exception e) {
        // Requires target to be a CredentialSignInHandler and argument to be the Credential that
        // failed.
        CredentialSignInHandler owner = (CredentialSignInHandler) target;
        final Credential credential = (Credential) argument;

        // A stored credential that is no longer accepted is removed.
        if ((e instanceof FirebaseAuthInvalidUserException)
                || (e instanceof FirebaseAuthInvalidCredentialsException)) {
            // The deletion is not awaited. The handler is told the credential is unavailable right
            // afterwards, whatever the exception was.
            GoogleApiUtils.getCredentialsClient(owner.application).delete(credential);
        }

        owner.onCredentialUnavailable();
    }

    @Override
    public void onSuccess(Object result) {
        // target must be a LinkingSignInHandler, argument the IdpResponse and result the
        // AuthResult of the completed sign-in.
        LinkingSignInHandler handler = (LinkingSignInHandler) target;

        handler.handleSuccess(
                (IdpResponse) argument,
                (AuthResult) result
        );
    }

    /** Increments the counter of the given rate limit and stores it under the limit's key. */
    @Override
    public Object apply(Object value) {
        RateLimitState state = (RateLimitState) target;
        RateLimit limit = (RateLimit) argument;

        RateCounter counter = (RateCounter) value;
        ProtoMessage.Builder counterBuilder = RateCounter.newBuilder(counter);

        counterBuilder.copyOnWrite();
        RateCounter.clearValue((RateCounter) counterBuilder.instance);

        // The count is read from the original counter, not from the cleared builder instance, so
        // clearing first does not lose it. A stored value of 4 becomes 5.
        long count = counter.getValue() + 1L;

        counterBuilder.copyOnWrite();
        RateCounter.setValue((RateCounter) counterBuilder.instance, count);

        RateCounter updatedCounter = (RateCounter) counterBuilder.build();

        ProtoMessage.Builder stateBuilder = RateLimitState.newBuilder(state);

        // A null limiter key throws NullPointerException before the state builder is changed.
        String limiterKey = limit.getLimiterKey();
        Objects.requireNonNull(limiterKey);
        // The returned state is built from state with the updated counter put under limiterKey in
        // its limits map.
        stateBuilder.copyOnWrite();

        ((ProtoMap) RateLimitState.getMutableLimits((RateLimitState) stateBuilder.instance))
                .put(limiterKey, updatedCounter);

        return (RateLimitState) stateBuilder.build();
    }

    @Override
    public void run() {

        // kind 2 replaces the campaign cache's response; every other kind sets the impression
        // store's cache to argument.
        switch (kind) {
            case 2:
                CampaignCache cache = (CampaignCache) target;
                CampaignsResponse response = (CampaignsResponse) argument;

                // The given response replaces whatever the cache held before.
                cache.cachedResponse = response;
                return;

            default:
                ImpressionStore store = (ImpressionStore) target;
                CampaignImpressionList impressions = (CampaignImpressionList) argument;

                // Kind 3 from ResultForwarder.apply lands here inside doOnComplete, so the
                // in-memory cache is set only after the storage write has completed.
                store.setCache(impressions);
                return;
        }
    }
}
