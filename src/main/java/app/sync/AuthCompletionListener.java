package app.sync;

import api.ApiException;
import api.ApiResult;
import api.ResolvableException;

import credentials.CredentialRequestResult;
import credentials.CredentialResponse;

import idp.IdpResponse;

import model.ResolutionRequiredException;
import model.Resource;

import tasks.OnCompleteListener;
import tasks.Task;

/** Completion listener for the saved-credential request of {@link CredentialSignInHandler}. */
public final class AuthCompletionListener implements OnCompleteListener {
    public final CredentialSignInHandler owner;

    public AuthCompletionListener(CredentialSignInHandler who) {
        this.owner = who;
    }

    @Override
    public final void onComplete(Task task) {
        CredentialSignInHandler owner = this.owner;
        try {

            // Any failure is rethrown as an ApiException or a subclass of it.
            CredentialResponse list =
                    (CredentialResponse) task.getResult(ApiException.class);

            CredentialRequestResult listener = (CredentialRequestResult) (ApiResult) list.result;
            owner.onCredentialRetrieved(listener.getCredential());
            return;

        } catch (ResolvableException e) {

            // Status 6 carries a resolution intent the user can act on.
            if (e.status.statusCode == 6) {

                Resource<IdpResponse> failure =
                        Resource.forFailure(new ResolutionRequiredException(e.status.resolution, 101));

                // Posting the failure hands the resolution to whoever observes operation, instead
                // of trying the next sign-in route.
                owner.operation.setValue(failure);
                return;
            }

        } catch (ApiException e) {
            // Handled by the fallback below.
        }
        // Reached on every failure not returned above.
        owner.onCredentialUnavailable();
    }
}
