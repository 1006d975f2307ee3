/*
 * All-files-access step: on devices with API 30 and up, a pending manage-storage permission passes
 * when access is already held, and is otherwise asked for through the external launcher. Without a
 * launcher it simply proceeds. openSettings opens the all-files access screen, or reports storage
 * granted if access is already held or the device is below API 30.
 */
package permission;

import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import permissioncallback.PermissionLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class StorageManagerPermission extends BasePermissionRequest {
    public StorageManagerPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void checkPermission() {
        // Uses the device's SDK_INT rather than request.getSdkVersion, unlike the overlay and
        // write-settings steps.
        if (this.request.pendingPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                proceed();
                return;
            } else if (this.request.launcher == null) {
                proceed();
                return;
            } else {
                List permissionList = CollectionsKt.mutableListOf(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"});
                Objects.requireNonNull(this.request);
                PermissionLauncher permissionLauncher = this.request.launcher;
                Intrinsics.checkNotNull(permissionLauncher);
                permissionLauncher.requestPermissions(this.requestCode, permissionList);
                return;
            }
        }
        proceed();
    }

    @Override
    public void openSettings(List<String> permissions) {
        PermissionRequest permissionRequest = this.request;
        Objects.requireNonNull(permissionRequest);
        PermissionFragment fragment = permissionRequest.getFragment();
        fragment.request = permissionRequest;
        fragment.handler = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // No package URI is set, so this opens the general all-files access screen.
            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            fragment.storageSettingsLauncher.launch(intent, null);
        } else {
            fragment.storageGranted();
        }
    }
}
