/*
 * Second step of the non-anonymous email-link chain. After the link sign-in finishes it clears the
 * stored link data; on success it links the IDP credential to the signed-in user, merges the
 * profile from the response and logs any failure of that step. A failed sign-in task is returned
 * unchanged, so its exception flows down the chain.
 */
package app.emaillink;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import app.sync.ProfileMergeTask;
import com.firebase.ui.auth.util.data.TaskFailureLogger;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.firebase.ui.auth.IdpResponse;

public final class LinkCredentialContinuation implements Continuation {
    public final EmailLinkSignInViewModel viewModel;

    public final EmailLinkPersistenceManager helper;

    public final AuthCredential credential;

    public final IdpResponse response;

    public LinkCredentialContinuation(EmailLinkSignInViewModel viewModel, EmailLinkPersistenceManager helper,
            AuthCredential credential, IdpResponse response) {
        this.viewModel = viewModel;
        this.helper = helper;
        this.credential = credential;
        this.response = response;
    }

    @Override
    public final Object then(Task task) {
        // Cleared before the outcome is checked, so stored link data is gone whether sign-in
        // succeeded or failed.
        helper.clearAllData(viewModel.appContext);
        return task.isSuccessful()
                ? ((AuthResult) task.getResult()).getUser().linkWithCredential(credential)
                .continueWithTask(new ProfileMergeTask(response))
                .addOnFailureListener(new TaskFailureLogger("EmailLinkSignInHandler", "linkWithCredential+merge failed."))
                : task;
    }
}
