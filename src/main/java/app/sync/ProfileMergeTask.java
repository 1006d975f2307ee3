/*
 * Runs after a sign-in task to fill gaps in the Firebase user's profile from the IdpResponse user.
 * It keeps the user's own values and takes the response's values only where the display name is
 * empty or the photo URL is null. When both are already present, it returns the sign-in result at
 * once. Otherwise it requests a profile update, logs failures on the main thread, and continues
 * with a MultiTaskListener of kind 0, so the returned task yields the original AuthResult.
 */
package app.sync;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.UserProfileChangeRequest;

import com.firebase.ui.auth.IdpResponse;

import com.firebase.ui.auth.util.data.TaskFailureLogger;

import com.firebase.ui.auth.data.model.User;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

/**
 * Fills in a missing display name or photo of the signed-in user from the sign-in response.
 */
public class ProfileMergeTask implements Continuation<AuthResult, Task<AuthResult>> {

    public final IdpResponse response;

    public ProfileMergeTask(IdpResponse response) {
        this.response = response;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> task) throws Exception {
        // getResult throws if the sign-in task failed, so this continuation only proceeds past a
        // successful sign-in.
        final AuthResult result = task.getResult();
        FirebaseUser user = result.getUser();

        String name = user.getDisplayName();
        Uri uri = user.getPhotoUrl();

        if (!TextUtils.isEmpty(name) && uri != null) {
            return Tasks.forResult(result);
        }

        User responseUser = response.getUser();
        final String newName = TextUtils.isEmpty(name) ? responseUser.getName() : name;
        final Uri newUri = (uri == null) ? responseUser.getPhotoUri() : uri;

        // If the user's name is empty and the response has no name either, newName is null, which
        // gives displayName null with nameIsNull true. The photo is handled the same way.
        final boolean nameIsNull = newName == null;
        final boolean uriIsNull = newUri == null;

        final String displayName = nameIsNull ? null : newName;
        final String photoUrl = uriIsNull ? null : newUri.toString();

        Task<Void> update = user.updateProfile(
                new UserProfileChangeRequest(displayName, photoUrl, nameIsNull, uriIsNull));

        update.addOnFailureListener(TaskExecutors.MAIN_THREAD,
                new TaskFailureLogger("ProfileMerger", "Error updating profile"));

        // A failed update does not fail the returned task, because kind 0 ignores the update's
        // outcome and resolves with result.
        return update.continueWithTask(new MultiTaskListener(result, 0));
    }

}
