/*
 * Success step of a sign-in task: builds an email-link IdpResponse from the signed-in user and
 * passes it, with the auth result, to the target view model.
 */
package handler;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import viewmodel.SignInViewModelBase;

/**
 * Success step of a sign-in. Kind 2 (the one built, by EmailLinkSignInViewModel) reports an
 * email-link response made from the signed-in user to the target view model.
 */
public final class SignInSuccessContinuation implements SuccessContinuation<AuthResult, AuthResult> {
    public final Object target;
    public final int kind;

    public SignInSuccessContinuation(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Task<AuthResult> then(AuthResult authResult) {
        FirebaseUser user = authResult.getUser();
        // Email, name and photo come from the FirebaseUser; the provider is always the email-link
        // one, whatever kind holds.
        IdpResponse response = new IdpResponse.Builder(
                new User.Builder(AuthUI.EMAIL_LINK_PROVIDER, user.getEmail())
                        .setName(user.getDisplayName())
                        .setPhotoUri(user.getPhotoUrl())
                        .build()).build();
        ((SignInViewModelBase) target).handleSuccess(response, authResult);
        // Returns an already-completed task with the same result so the chain continues with it.
        return Tasks.forResult(authResult);
    }
}
