/*
 * Finishes the step that saves email-link sign-in parameters. On success it writes the email, the
 * anonymous user id and the session id into private shared preferences and publishes the email as
 * a success; on failure it publishes the task's exception. Either way the result goes to the view
 * model's operation.
 */
package app.emaillink;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class EmailLinkSaveListener implements OnCompleteListener {
    public final EmailLinkViewModel viewModel;

    public final String email;

    public final String sessionId;

    public final String userId;

    public EmailLinkSaveListener(EmailLinkViewModel viewModel, String email, String sessionId, String userId) {
        this.viewModel = viewModel;
        this.email = email;
        this.sessionId = sessionId;
        this.userId = userId;
    }

    @Override
    public final void onComplete(Task task) {
        Resource resource;
        if (task.isSuccessful()) {
            Context context = viewModel.appContext;
            // Both checks throw before anything is written, so a null context or email leaves no
            // partial data.
            Objects.requireNonNull(context, "null reference");
            Objects.requireNonNull(email, "null reference");
            // Persist the email and the anonymous upgrade parameters for later sign in
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.firebase.ui.auth.util.data.EmailLinkPersistenceManager", Context.MODE_PRIVATE).edit();
            editor.putString("com.firebase.ui.auth.data.client.email", email);
            editor.putString("com.firebase.ui.auth.data.client.auid", userId);
            editor.putString("com.firebase.ui.auth.data.client.sid", sessionId);
            // apply writes to disk in the background, so the success value below is published
            // without waiting for the write.
            editor.apply();
            resource = Resource.forSuccess(email);
        } else {
            resource = Resource.forFailure(task.getException());
        }
        viewModel.operation.setValue(resource);
    }
}
