/*
 * Handles failure of the plain email-link sign-in: it clears the stored link data, then routes the
 * exception by type. Fields are typed Object and cast on each call, so the constructor must
 * receive an EmailLinkSignInViewModel, an EmailLinkPersistenceManager and an AuthCredential, in
 * that order, or onFailure throws ClassCastException.
 */
package app.emaillink;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.tasks.OnFailureListener;
import com.firebase.ui.auth.IdpResponse;

public final class SignInFailureListener implements OnFailureListener {
    public final Object viewModel;

    public final Object helper;

    public final Object credential;

    public SignInFailureListener(Object viewModel, Object helper, Object credential) {
        this.viewModel = viewModel;
        this.helper = helper;
        this.credential = credential;
    }

    @Override
    public void onFailure(Exception e) {
        EmailLinkSignInViewModel signInViewModel = (EmailLinkSignInViewModel) this.viewModel;
        EmailLinkPersistenceManager persistenceManager = (EmailLinkPersistenceManager) this.helper;
        AuthCredential storedCredential = (AuthCredential) this.credential;
        // Cleared before the exception is inspected, so the link data is gone after every failure.
        persistenceManager.clearAllData(signInViewModel.appContext);
        // A collision (the account already exists) goes to handleMergeFailure with the stored
        // credential. Any other exception, such as an invalid link, is published as a failure.
        if (e instanceof FirebaseAuthUserCollisionException) {
            signInViewModel.handleMergeFailure(storedCredential);
        } else {
            Resource<IdpResponse> resource = Resource.forFailure(e);
            signInViewModel.operation.setValue(resource);
        }
    }
}
