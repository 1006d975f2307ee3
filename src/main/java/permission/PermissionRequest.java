/*
 * Runs one permission request as six steps linked in a fixed order: the batch of normal
 * permissions, then background location, overlay, write settings, all-files storage and install
 * packages. The request's state is kept in insertion-ordered sets that PermissionFragment and the
 * result callbacks update. getFragment finds or adds the one headless PermissionFragment that
 * launches the system prompts, and finish calls the caller's callback when the last step proceeds.
 * The fields for denials, rationale and forwarding to the settings are set by the callers that use
 * them.
 */
package permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import callback.ExplainReasonCallback;
import forward.ForwardToSettingsCallback;
import permissioncallback.PermissionLauncher;

/**
 * A permission request run as a chain of steps: the normal permissions first, then each special
 * permission that is pending. The callback runs once the last step has proceeded.
 */
public final class PermissionRequest {
    /**
     * getFragment looks up an earlier fragment by this tag, so repeated requests on one activity
     * reuse the same fragment.
     */
    private static final String TAG = "PermissionFragment";

    public final FragmentActivity activity;
    public final List<String> permissions;
    /**
     * The special permissions not yet settled; PermissionFragment.settle removes each one as its
     * screen returns.
     */
    public final Set<String> pendingPermissions = new LinkedHashSet<>();
    public final Set<String> skippedPermissions = new LinkedHashSet<>();
    public final Set<String> grantedPermissions = new LinkedHashSet<>();
    public PermissionLauncher launcher;
    private Runnable callback;

    /**
     * specialPermissions must not be null, because addAll throws on null.
     */
    public PermissionRequest(FragmentActivity activity, List<String> permissions, Collection<String> specialPermissions) {
        this.activity = activity;
        this.permissions = permissions;
        this.pendingPermissions.addAll(specialPermissions);
        // requestedPermissions is declared further down, but all field initializers run before the
        // constructor body, so the set already exists here.
        this.requestedPermissions.addAll(permissions);
    }

    public void request(Runnable callback) {
        this.callback = callback;
        // The normal batch runs first, and the chain then visits each special step.
        List<BasePermissionRequest> steps = Arrays.asList(new MultiplePermissions(this),
                new BackgroundLocationPermission(this), new OverlayPermission(this), new WriteSettingsPermission(this),
                new StorageManagerPermission(this), new InstallPackagesPermission(this));
        // Each step's index becomes its requestCode, from 0 to 5, and each step is linked to the
        // one after it. Example: OverlayPermission gets requestCode 2 and next set to
        // WriteSettingsPermission; the last step gets null, so its proceed calls finish.
        for (int i = 0; i < steps.size(); i++) {
            steps.get(i).requestCode = i;
            steps.get(i).next = i + 1 < steps.size() ? steps.get(i + 1) : null;
        }
        // Only the first step is started here; every later one starts from the previous step's
        // proceed, so the callback can run well after this method has returned.
        steps.get(0).checkPermission();
    }

    void finish() {
        // With no callback set, the chain ends without telling anyone.
        if (callback != null) {
            callback.run();
        }
    }

    public Context getContext() {
        return activity;
    }

    public int getSdkVersion() {
        // This is the app's target SDK, not the device's Android version, which
        // Build.VERSION.SDK_INT gives.
        return activity.getApplicationInfo().targetSdkVersion;
    }

    /** The fragment that asks the system and hears the results, added to the activity once. */
    public PermissionFragment getFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment existing = manager.findFragmentByTag(TAG);
        // A fragment under this tag that is of another class is ignored, and a new one is added
        // beside it.
        if (existing instanceof PermissionFragment) {
            return (PermissionFragment) existing;
        }
        PermissionFragment fragment = new PermissionFragment();
        // commitNowAllowingStateLoss adds the fragment at once, so its launchers exist on return
        // and the caller can launch straight away, even after the activity's state has been saved.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    public void requestPermissions(Collection<String> permissions, PermissionHandler handler) {
        PermissionFragment fragment = getFragment();
        // The fragment is pointed at this request and the given step before launching, because the
        // result callback reads both.
        fragment.request = this;
        fragment.handler = handler;
        fragment.permissionsLauncher.launch(permissions.toArray(new String[0]));
    }

    // The single-permission result's view of this request: granted, denied and pending sets, and
    // the callbacks that explain a denial or forward it to the settings, when a caller sets them
    public final Set<String> deniedPermissions = new LinkedHashSet<>();
    public ExplainReason rationale;
    public ForwardToSettings callbacks;

    public Set<String> getGranted() {
        return grantedPermissions;
    }

    public Set<String> getDenied() {
        return deniedPermissions;
    }

    public Set<String> getPending() {
        return pendingPermissions;
    }

    // The multiple-permission result's view (CallbackAdapter): the permissions asked for, those
    // denied for good, those kept to forward to the settings in a later round, and its callbacks
    public final Set<String> requestedPermissions = new LinkedHashSet<>();
    public final Set<String> permanentDeniedPermissions = new LinkedHashSet<>();
    public final Set<String> pendingForwardPermissions = new LinkedHashSet<>();
    public ExplainReasonCallback explainReasonCallback;
    public ForwardToSettingsCallback forwardToSettingsCallback;

    /** Explains the denied permissions to the user through the step's router. */
    public interface ExplainReason {
        /**
         * scope is a step's router, as getBridge builds it, and deniedList is the permissions to
         * explain.
         */
        void show(PermissionRouter scope, List<String> deniedList);
    }

    /** Holds the block that is given the denied permissions to forward to the settings. */
    public static final class ForwardToSettings {
        /**
         * Kept as Object, so its type depends on the code that sets it.
         */
        public Object block;
    }
}
