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

    public ProfileMergeTask(IdpResponse set) {
        this.response = set;
    }

    @Override
    public Task<AuthResult> then(Task<AuthResult> main) throws Exception {
        final AuthResult query = main.getResult();
        FirebaseUser authorizationInfo = query.getUser();

        String name = authorizationInfo.getDisplayName();
        Uri uri = authorizationInfo.getPhotoUrl();

        // With both a name and a photo present, the profile is not updated.
        if (!TextUtils.isEmpty(name) && uri != null) {
            return Tasks.forResult(query);
        }

        User manager = response.getUser();
        // Only missing fields are taken from the sign-in response; values already on the account
        // are kept.
        final String setName = TextUtils.isEmpty(name) ? manager.getName() : name;
        final Uri setUri = (uri == null) ? manager.getPhotoUri() : uri;

        // A value still null after the fallback is sent as null with its flag set.
        final boolean setMisson = setName == null;
        final boolean setEvents = setUri == null;

        final String stringUser = setMisson ? null : setName;
        final String stringMessage = setEvents ? null : setUri.toString();

        Task<Void> setAuth = authorizationInfo.updateProfile(
                new UserProfileChangeRequest(stringUser, stringMessage, setMisson, setEvents));

        Task<Void> nullPoint = setAuth;
        nullPoint.addOnFailureListener(TaskExecutors.MAIN_THREAD,
                new TaskFailureLogger("ProfileMerger", "Error updating profile"));

        // kind 0 returns the original sign-in result whatever the update's outcome. A failed
        // update is only logged.
        return nullPoint.continueWithTask(new MultiTaskListener(query, 0));
    }

}
