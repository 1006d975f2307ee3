package app.emaillink;

import android.app.Application;
import android.text.TextUtils;

import java.util.concurrent.Executor;

import auth.AuthCredential;
import auth.AuthResult;
import credentials.EmailLinkCredentials;
import data.AuthOperationManager;
import data.EmailLinkPersistenceManager;
import data.ProviderUtils;
import handler.HandlerCallbacks;
import model.FlowParameters;
import model.Resource;
import tasks.Task;
import tasks.TaskExecutors;
import ui.AuthUiException;
import ui.IdpResponse;
import viewmodel.SignInViewModelBase;

public class EmailLinkSignInViewModel extends SignInViewModelBase {

    public EmailLinkSignInViewModel(Application application) {
        super(application);
    }

    public final void signInWithEmailLink(String email, IdpResponse idpResponse) {
        // A null or empty email fails at once with error 6, and nothing reaches the auth layer.
        if (TextUtils.isEmpty(email)) {
            Resource<IdpResponse> resource = Resource.forFailure(new AuthUiException(6));
            operation.j(resource);
            return;
        }

        AuthOperationManager authOperationManager = AuthOperationManager.getInstance();
        EmailLinkPersistenceManager emailLinkPersistenceManager = EmailLinkPersistenceManager.instance;
        String emailLink = ((FlowParameters) arguments).emailLink;
        AuthCredential emailCredential;
        // Without an IDP response, this is a plain email-link sign-in. Both the success and
        // failure listeners run on TaskExecutors.DEFAULT.
        if (idpResponse == null) {
            emailCredential = EmailLinkCredentials.create(email, emailLink);
            final AuthCredential credential = EmailLinkCredentials.create(email, emailLink);
            Task<AuthResult> emailSignInTask = authOperationManager.signInAndLinkWithCredential(auth, arguments, emailCredential);
            Executor executor = TaskExecutors.DEFAULT;
            emailSignInTask.addOnSuccessListener(executor, new TaskCallback(this, emailLinkPersistenceManager, 0));
            emailSignInTask.addOnFailureListener(executor, new SignInFailureListener(this, emailLinkPersistenceManager, credential));
            return;
        }
        // From here, emailCredential holds the provider credential from idpResponse. The
        // email-link credential is built from idpResponse's email, not the email argument.
        emailCredential = ProviderUtils.getAuthCredential(idpResponse);
        final AuthCredential firebaseCredential = EmailLinkCredentials.create(
                idpResponse.getEmail(), emailLink);
        // An anonymous user only gets the credential validated instead of being signed in
        if (authOperationManager.canUpgradeAnonymous(auth, arguments)) {
            authOperationManager.validateCredential(firebaseCredential, emailCredential, arguments)
                    .addOnCompleteListener(new SignInCompleteListener(this, emailLinkPersistenceManager, emailCredential));
        } else {
            // Otherwise, sign in with the link, link the provider credential and merge the
            // profile. A failure from any step reaches CallbackAdapter kind 0 and is published as
            // a failure.
            auth.signInWithCredential(firebaseCredential)
                    .continueWithTask(new LinkCredentialContinuation(this, emailLinkPersistenceManager, emailCredential, idpResponse))
                    .onSuccessTask(new HandlerCallbacks(this, 2))
                    .addOnFailureListener(new CallbackAdapter(this, 0));
        }
    }
}
