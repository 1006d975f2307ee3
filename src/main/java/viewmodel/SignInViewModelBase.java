/*
 * Turns the end of a sign-in into an operation state. On success it publishes the response. When a
 * credential cannot be merged into the anonymous user, it publishes a failure whose
 * MergeConflictException carries an IdpResponse rebuilt around that credential. A screen that
 * observes operation can read that response to go on with the pending credential.
 */
package viewmodel;

import android.app.Application;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.User;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

/** Ends a sign-in: the response on success, or a merge conflict (code 5) for an anonymous upgrade. */
public abstract class SignInViewModelBase extends AuthViewModelBase<IdpResponse> {
    public SignInViewModelBase(Application application) {
        super(application);
    }

    /**
     * result is not used; only the response is published.
     */
    public void handleSuccess(IdpResponse response, AuthResult result) {
        operation.setValue(Resource.forSuccess(response));
    }

    public void handleMergeFailure(AuthCredential credential) {
        // The user carries only the credential's provider id, with null for the email, and the
        // credential itself is attached as pending.
        IdpResponse response = new IdpResponse.Builder(new User.Builder(credential.getProvider(), null).build())
                .setPendingCredential(credential).build();
        operation.setValue(Resource.forFailure(new MergeConflictException(response)));
    }

    /** The anonymous user cannot be upgraded: the credential belongs to an existing user. */
    public static final class MergeConflictException extends FirebaseUiException {
        public final IdpResponse response;

        public MergeConflictException(IdpResponse response) {
            super(5, "Recoverable error.");
            this.response = response;
        }
    }
}
