/*
 * Finishes the anonymous-upgrade email-link path: it clears the stored link data, then on success
 * reports the held credential through handleMergeFailure, and on failure publishes the task's
 * exception to operation.
 */
package app.emaillink;

import com.google.firebase.auth.AuthCredential;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.firebase.ui.auth.IdpResponse;

public final class SignInCompleteListener implements OnCompleteListener {
    public final EmailLinkSignInViewModel viewModel;

    public final EmailLinkPersistenceManager helper;

    public final AuthCredential credential;

    public SignInCompleteListener(EmailLinkSignInViewModel viewModel, EmailLinkPersistenceManager helper,
            AuthCredential credential) {
        this.viewModel = viewModel;
        this.helper = helper;
        this.credential = credential;
    }

    @Override
    public final void onComplete(Task task) {
        // Cleared first, so the data is gone on both outcomes.
        helper.clearAllData(viewModel.appContext);
        if (task.isSuccessful()) {
            // A successful task still ends as a merge failure, never as a success result.
            viewModel.handleMergeFailure(credential);
        } else {
            Resource<IdpResponse> resource = Resource.forFailure(task.getException());
            viewModel.operation.setValue(resource);
        }
    }
}
