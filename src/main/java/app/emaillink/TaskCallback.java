/*
 * Serves four callback interfaces, each casting target and extra to its own types. then drops a
 * key from a request tracker's pending set and passes the task on; onSuccess finishes an
 * email-link sign-in for kind 0 or a social sign-in for any other kind; run hands a message to a
 * message handler; execute records successful events in an uploader's store. Only onSuccess reads
 * kind, so every other use depends on target and extra matching the callback it serves.
 */
package app.emaillink;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.firebase.ui.auth.util.data.EmailLinkPersistenceManager;
import fcm.RequestTracker;
import guard.SynchronizationGuard;
import inapp.MessageHandler;
import message.Message;
import com.firebase.ui.auth.data.model.User;
import provider.SocialSignInViewModel;
import io.reactivex.functions.Action;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import uploader.Uploader;

public final class TaskCallback implements OnSuccessListener, SynchronizationGuard.CriticalSection, Action, Continuation {
    public final int kind;

    public final Object target;

    public final Object extra;

    public TaskCallback(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object then(Task task) {
        RequestTracker tracker = (RequestTracker) this.target;
        String key = (String) this.extra;
        // The tracker's lock guards pending; the task is returned unchanged, so later steps still
        // see its result or failure.
        synchronized (tracker) {
            tracker.pending.remove(key);
            return task;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                EmailLinkSignInViewModel viewModel = (EmailLinkSignInViewModel) this.target;
                EmailLinkPersistenceManager persistenceManager = (EmailLinkPersistenceManager) this.extra;
                AuthResult authResult = (AuthResult) result;
                // Stored link data is cleared before the user is read, as in the other email-link
                // listeners.
                persistenceManager.clearAllData(viewModel.appContext);
                FirebaseUser user = authResult.getUser();
                String email = user.getEmail();
                String displayName = user.getDisplayName();
                Uri photoUri = user.getPhotoUrl();
                // The response uses provider id emailLink with the user's email, display name and
                // photo, any of which may be null.
                User emailLinkUser = new User.Builder("emailLink", email).setName(displayName).setPhotoUri(photoUri).build();
                if (AuthUI.SOCIAL_PROVIDERS.contains("emailLink") && TextUtils.isEmpty(null)) {
                    throw new IllegalStateException("Token cannot be null when using a non-email provider.");
                }
                viewModel.handleSuccess(new IdpResponse.Builder(emailLinkUser).build(), authResult);
                return;
            }
            default:
                ((SocialSignInViewModel) this.target).handleSuccess((IdpResponse) this.extra, (AuthResult) result);
                return;
        }
    }

    @Override
    public void run() {
        MessageHandler handler = (MessageHandler) this.target;
        handler.handle((Message) this.extra);
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.target;
        Iterable iterable = (Iterable) this.extra;
        // Returns null because the critical section produces no value.
        uploader.eventStore.recordSuccess(iterable);
        return null;
    }
}
