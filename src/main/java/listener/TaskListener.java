/*
 * An OnFailureListener that logs a failed task's exception as a warning under the
 * FirebaseRemoteConfig tag.
 */
package listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a task; kind 8 serves the remote-config manager's fetch, whose failure is only
 * logged here (the completion listener reports it to the manager's callback).
 */
public final class TaskListener implements OnFailureListener {
    public final Object target;
    public final int kind;

    public TaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        // The message text is the same for every failure, so the detail is in the attached
        // exception.
        Log.w("FirebaseRemoteConfig", "Fetching the remote config failed.", e);
    }
}
