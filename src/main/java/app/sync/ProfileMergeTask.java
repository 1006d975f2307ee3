package app.sync;

import android.net.Uri;
import android.text.TextUtils;

import auth.AccountInfo;
import auth.AuthResult;
import auth.ProfileUpdate;

import idp.IdpResponse;

import logging.TaskFailureLogger;

import model.UserProfile;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.Tasks;

/**
 * Fills in a missing display name or photo of the signed-in user from the sign-in response.
 */
public class ProfileMergeTask implements Continuation<AuthResult, Task<AuthResult>> {

    public final IdpResponse response;

    public ProfileMergeTask(IdpResponse set) {
        this.response = set;
    }

    @Override
    public Task<AuthResult> execute(Task<AuthResult> main) throws Exception {
        final AuthResult query = main.getResult();
        AccountInfo authorizationInfo = query.getUser();

        String name = authorizationInfo.getDisplayName();
        Uri uri = authorizationInfo.getPhotoUri();

        // With both a name and a photo present, the profile is not updated.
        if (!TextUtils.isEmpty(name) && uri != null) {
            return Tasks.forResult(query);
        }

        UserProfile manager = response.user;
        // Only missing fields are taken from the sign-in response; values already on the account
        // are kept.
        final String setName = TextUtils.isEmpty(name) ? manager.displayName : name;
        final Uri setUri = (uri == null) ? manager.photoUri : uri;

        // A value still null after the fallback is sent as null with its flag set.
        final boolean setMisson = setName == null;
        final boolean setEvents = setUri == null;

        final String stringUser = setMisson ? null : setName;
        final String stringMessage = setEvents ? null : setUri.toString();

        Task<Void> setAuth = authorizationInfo.updateProfile(
                new ProfileUpdate(stringUser, stringMessage, setMisson, setEvents));

        // Assumes updateProfile returns a TaskImpl; any other type throws ClassCastException.
        TaskImpl nullPoint = (TaskImpl) setAuth;
        nullPoint.addOnFailureListener(TaskExecutors.DEFAULT,
                new TaskFailureLogger("ProfileMerger", "Error updating profile"));

        // kind 0 returns the original sign-in result whatever the update's outcome. A failed
        // update is only logged.
        return nullPoint.continueWithTask(new MultiTaskListener(query, 0));
    }

}
