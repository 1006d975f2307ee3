/*
 * Moves a view model's operation state through a saved-credential sign-in. start posts a loading
 * state and requests saved credentials, attaching a completion listener bound to this handler. A
 * credential that has a password is used for an email and password sign-in, with success and
 * failure sent to separate listeners that hold the prepared response or the credential. A
 * credential without a password ends in a failure asking the user to choose a sign-in method.
 */
package app.sync;

import android.app.Application;
import android.text.TextUtils;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.util.GoogleApiUtils;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.firebase.auth.EmailAuthProvider;

import viewmodel.SignInViewModelBase;

/**
 * Signs in with a saved Smart Lock credential (FirebaseUI's SignInKickstarter): asks for it, signs
 * in with its email and password, and otherwise falls back to choosing a sign-in method.
 */
public class CredentialSignInHandler extends SignInViewModelBase {
    public final Application application;

    public CredentialSignInHandler(Application application) {
        super(application);
        this.application = application;
    }

    public void start() {
        // Loading is posted before the request starts, so observers show progress while it runs.
        operation.setValue(Resource.forLoading());
        GoogleApiUtils.getCredentialsClient(application).request(new CredentialRequest(true))
                .addOnCompleteListener(new AuthCompletionListener(this));
    }

    public void onCredentialRetrieved(Credential credential) {
        // A credential with an empty or null password cannot be used for email sign-in, so the
        // flow falls back instead of trying.
        if (TextUtils.isEmpty(credential.getPassword())) {
            onCredentialUnavailable();
            return;
        }
        // Built before signing in, so the success listener can report an email user whose id is
        // the credential's id.
        IdpResponse response = new IdpResponse.Builder(
                new User.Builder(EmailAuthProvider.PROVIDER_ID, credential.getId()).build()).build();
        // The credential's id serves as the email. The failure listener gets the credential
        // itself, not the prepared response.
        auth.signInWithCredential(EmailAuthProvider.getCredential(credential.getId(), credential.getPassword()))
                .addOnSuccessListener(new ResultForwarder(this, response, 0))
                .addOnFailureListener(new CredentialCallback(this, credential, 0));
    }

    /** No usable saved credential: the user picks a sign-in method. */
    public void onCredentialUnavailable() {
        // Error code 0 with a user-facing prompt; observers receive a failure resource rather than
        // an exception.
        operation.setValue(Resource.forFailure(new FirebaseUiException(0, "Choose a sign-in method.")));
    }
}
