/*
 * Handles the result of a saved-credential request on behalf of a CredentialSignInHandler. A
 * retrieved credential goes straight to onCredentialRetrieved. A resolvable failure with status 6
 * is published through the handler's operation as a failed resource that wraps a
 * PendingIntentRequiredException. Every other ApiException ends in onCredentialUnavailable.
 */
package app.sync;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;

import com.firebase.ui.auth.IdpResponse;

import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.Resource;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Completion listener for the saved-credential request of {@link CredentialSignInHandler}. */
public final class AuthCompletionListener implements OnCompleteListener<CredentialRequestResponse> {
    public final CredentialSignInHandler owner;

    public AuthCompletionListener(CredentialSignInHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task<CredentialRequestResponse> task) {
        try {

            // getResult with ApiException.class rethrows a failure of that type, so control jumps
            // to the catch blocks and never reaches the credential call.
            CredentialRequestResponse response =
                    task.getResult(ApiException.class);

            owner.onCredentialRetrieved(response.getCredential());
            return;

        } catch (ResolvableApiException e) {

            // Status 6 carries a resolution intent the user can act on.
            if (e.getStatusCode() == 6) {

                Resource<IdpResponse> failure =
                        Resource.forFailure(new PendingIntentRequiredException(e.getResolution(), 101));

                owner.operation.setValue(failure);
                // Returning here keeps the fallback below from also reporting the credential as
                // unavailable.
                return;
            }

        } catch (ApiException e) {
            // Handled by the fallback below.
        }
        // Reached by a resolvable exception with any other status code, or by a plain
        // ApiException.
        owner.onCredentialUnavailable();
    }
}
