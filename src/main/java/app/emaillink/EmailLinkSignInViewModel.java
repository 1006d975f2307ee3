/*
 * Signs a user in from an email link and picks one of three paths. A null or empty email fails at
 * once. Without an IDP response the link credential is signed in directly, with TaskCallback
 * handling success and SignInFailureListener failure. With one, the link credential built from the
 * response's email is either safely linked for an anonymous upgrade or signed in and then linked
 * with the provider credential through LinkCredentialContinuation.
 */
package app.emaillink;

import android.app.Application;
import android.text.TextUtils;

import java.util.concurrent.Executor;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.firebase.ui.auth.util.data.AuthOperationManager;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.util.data.ProviderUtils;
import handler.SignInSuccessContinuation;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import viewmodel.SignInViewModelBase;

public class EmailLinkSignInViewModel extends SignInViewModelBase implements EmailLinkSignInHandler {

    public EmailLinkSignInViewModel(Application application) {
        super(application);
    }

    public final void signInWithEmailLink(String email, IdpResponse idpResponse) {
        // A null or empty email fails with code 6 before any auth call is made.
        if (TextUtils.isEmpty(email)) {
            Resource<IdpResponse> resource = Resource.forFailure(new FirebaseUiException(6));
            operation.setValue(resource);
            return;
        }

        AuthOperationManager authOperationManager = AuthOperationManager.getInstance();
        EmailLinkPersistenceManager emailLinkPersistenceManager = EmailLinkPersistenceManager.getInstance();
        // The link itself comes from the flow parameters, so arguments must already be set.
        String emailLink = ((FlowParameters) arguments).emailLink;
        AuthCredential emailCredential;
        // Without an IDP response, this is a plain email-link sign-in. Both the success and
        // failure listeners run on TaskExecutors.MAIN_THREAD.
        if (idpResponse == null) {
            emailCredential = EmailAuthProvider.getCredentialWithLink(email, emailLink);
            // A second credential from the same email and link is kept for the failure listener,
            // which hands it to handleMergeFailure on a user collision.
            final AuthCredential credential = EmailAuthProvider.getCredentialWithLink(email, emailLink);
            Task<AuthResult> emailSignInTask = authOperationManager.signInAndLinkWithCredential(auth, (FlowParameters) arguments, emailCredential);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // TaskCallback kind 0 clears the stored link data and reports the signed-in user as an
            // emailLink response.
            emailSignInTask.addOnSuccessListener(executor, new TaskCallback(this, emailLinkPersistenceManager, 0));
            emailSignInTask.addOnFailureListener(executor, new SignInFailureListener(this, emailLinkPersistenceManager, credential));
            return;
        }
        // On this path emailCredential is the IDP's credential, and firebaseCredential is built
        // from the response's email rather than the email argument.
        emailCredential = ProviderUtils.getAuthCredential(idpResponse);
        final AuthCredential firebaseCredential = EmailAuthProvider.getCredentialWithLink(
                idpResponse.getEmail(), emailLink);
        // An anonymous user only gets the credential validated instead of being signed in
        if (authOperationManager.canUpgradeAnonymous(auth, (FlowParameters) arguments)) {
            // On success SignInCompleteListener reports a merge failure with the IDP credential;
            // on failure it publishes the exception.
            authOperationManager.safeLink(firebaseCredential, emailCredential, (FlowParameters) arguments)
                    .addOnCompleteListener(new SignInCompleteListener(this, emailLinkPersistenceManager, emailCredential));
        } else {
            // Signs in with the link, then LinkCredentialContinuation links the IDP credential and
            // merges the profile; a failure anywhere in the chain reaches CallbackAdapter kind 0,
            // which publishes it.
            auth.signInWithCredential(firebaseCredential)
                    .continueWithTask(new LinkCredentialContinuation(this, emailLinkPersistenceManager, emailCredential, idpResponse))
                    .onSuccessTask(new SignInSuccessContinuation(this, 2))
                    .addOnFailureListener(new CallbackAdapter(this, 0));
        }
    }

    // A validated link (ResultForwarder kind 1) ends as the merge failure, like SignInCompleteListener
    @Override
    public void processCredential(AuthCredential credential) {
        handleMergeFailure(credential);
    }
}
