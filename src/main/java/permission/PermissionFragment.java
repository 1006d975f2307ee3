/*
 * A headless fragment that holds the activity-result launchers for the permission steps: one for a
 * batch of normal permissions, one for background location, and four for settings screens whose
 * outcome is read back from the system. Each result is recorded in the current PermissionRequest's
 * sets, and then the current step's proceed moves the chain on.
 * PermissionRequest.requestPermissions sets request and handler before it launches, and the result
 * callbacks read both, so a launch has to come after both are set.
 */
package permission;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * A view-less fragment that launches the system permission requests and settings screens for a
 * step, records what was granted and lets the step proceed.
 */
public final class PermissionFragment extends Fragment {
    public PermissionRequest request;
    public PermissionHandler handler;

    /**
     * The launchers are registered in field initializers, that is, at construction and before the
     * fragment is created, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
    /**
     * The permission name is fixed, so this launcher records every result as
     * ACCESS_BACKGROUND_LOCATION.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> settle("android.permission.ACCESS_BACKGROUND_LOCATION", granted));
    /**
     * A settings screen returns no grant, so the result is ignored and the grant is read back from
     * the system afterwards: canRequestPackageInstalls here, canDrawOverlays, canWrite and
     * isExternalStorageManager below.
     */
    public final ActivityResultLauncher<Intent> unknownSourcesLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> settle(
                    "android.permission.REQUEST_INSTALL_PACKAGES", requireContext().getPackageManager().canRequestPackageInstalls()));
    public final ActivityResultLauncher<Intent> overlaySettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> overlayGranted());
    public final ActivityResultLauncher<Intent> writeSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> writeSettingsGranted());
    public final ActivityResultLauncher<Intent> storageSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> storageGranted());

    /**
     * Only granted entries are recorded; denied ones are not added to any set here. An empty map,
     * as a cancelled request gives, records nothing and the step still proceeds.
     */
    private void onPermissionsResult(Map<String, Boolean> results) {
        for (Map.Entry<String, Boolean> entry : results.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                request.grantedPermissions.add(entry.getKey());
            }
        }
        handler.proceed();
    }

    /**
     * Removing the permission from pendingPermissions first marks it as handled whether or not it
     * was granted. Example: the overlay screen closed without a grant gives
     * settle(SYSTEM_ALERT_WINDOW, false), which removes it from pending and leaves granted
     * unchanged.
     */
    private void settle(String permission, boolean granted) {
        request.pendingPermissions.remove(permission);
        if (granted) {
            request.grantedPermissions.add(permission);
        }
        handler.proceed();
    }

    public void overlayGranted() {
        settle("android.permission.SYSTEM_ALERT_WINDOW", Settings.canDrawOverlays(requireContext()));
    }

    public void writeSettingsGranted() {
        settle("android.permission.WRITE_SETTINGS", Settings.System.canWrite(requireContext()));
    }

    public void storageGranted() {
        // Before Android 11 (R) there is no all-files access setting, so the permission counts as
        // granted; the short-circuit also keeps isExternalStorageManager, which exists only from R
        // on, from being called.
        settle("android.permission.MANAGE_EXTERNAL_STORAGE",
                Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager());
    }

    // The names the permission result callbacks (MultiCallback, CallbackAdapter) read: whether this
    // fragment is still attached, and the request as pb and the step as task, taken from request
    // and handler whenever a result checks either
    public boolean isAttached() {
        // Called for its side effect of refreshing pb and task; its return value is dropped.
        isBuilderReady();
        return isAdded();
    }

    public PermissionRequest pb;
    public PermissionHandler task;

    /**
     * Copies request and handler into pb and task and returns true only when both are set; before
     * PermissionRequest.requestPermissions has run, both are null and it returns false.
     */
    public boolean isBuilderReady() {
        pb = request;
        task = handler;
        return pb != null && task != null;
    }
}
