package app.emaillink;

import auth.AuthCredential;
import data.EmailLinkPersistenceManager;
import model.Resource;
import tasks.OnCompleteListener;
import tasks.Task;
import ui.IdpResponse;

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
        // Stored link data is cleared before either branch, so it is gone whatever the outcome.
        helper.clearAllData(viewModel.C);
        // A successful validation continues to handleMergeFailure with the credential. A failed
        // one publishes its exception.
        if (task.isSuccessful()) {
            viewModel.handleMergeFailure(credential);
        } else {
            Resource<IdpResponse> resource = Resource.forFailure(task.getException());
            viewModel.operation.j(resource);
        }
    }
}
