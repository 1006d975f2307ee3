/*
 * Completion listener whose kind picks the job: kind 0 turns any finished task into a failure on
 * the email-link view model, and every other kind hands the payload Intent to an IntentProcessor
 * without looking at the task.
 */
package app.emaillink;

import android.content.Intent;
import android.text.TextUtils;

import fcm.IntentProcessor;
import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.firebase.ui.auth.FirebaseUiException;
import viewmodel.OperableViewModel;

public final class ResultListener implements OnCompleteListener {
    public final int kind;

    public final Object target;

    public final Object payload;

    public ResultListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                ((IntentProcessor) this.target).process((Intent) this.payload);
                return;
            case 0: {
                OperableViewModel viewModel = (EmailLinkSignInViewModel) this.target;
                String userId = (String) this.payload;
                // Always a failure: an unsuccessful task gives code 7; a successful one gives 10
                // when userId is non-empty and 9 when it is null or empty.
                Resource resource = Resource.forFailure(task.isSuccessful()
                        ? !TextUtils.isEmpty(userId) ? new FirebaseUiException(10) : new FirebaseUiException(9)
                        : new FirebaseUiException(7));
                viewModel.operation.setValue(resource);
                break;
            }
        }
    }
}
