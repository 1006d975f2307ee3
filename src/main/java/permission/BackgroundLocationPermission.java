/*
 * One step in a chain of permission steps, handling background location. When that permission is
 * pending, the step either skips it, passes because it is already granted, or asks for it. It asks
 * only while a foreground location permission is held, either through the request's fragment or
 * through an external launcher. Every other case calls proceed so the next step runs. The step
 * shares the request's pendingPermissions and skippedPermissions with the other steps.
 */
package permission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import permissioncallback.PermissionLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundLocationPermission extends BasePermissionRequest {
    public BackgroundLocationPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void checkPermission() {
        if (this.request.pendingPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // Before Android 10 (API 29), background location is not a separate runtime
            // permission, so it moves from pending to skipped and the chain goes on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                this.request.pendingPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                this.request.skippedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                proceed();
                return;
            }
            // Starts true and is cleared only if the coarse check below fails.
            boolean coarseGranted = true;
            // Already granted, so nothing is asked.
            if (ContextCompat.checkSelfPermission(this.request.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                proceed();
                return;
            }
            boolean fineGranted = ContextCompat.checkSelfPermission(this.request.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            if (ContextCompat.checkSelfPermission(this.request.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                coarseGranted = false;
            }
            // Background location is only requested once a foreground location permission is held.
            if (fineGranted || coarseGranted) {
                // With no external launcher, the fragment is handed the request and this step
                // before it launches the runtime request.
                if (this.request.launcher == null) {
                    PermissionRequest permissionRequest = this.request;
                    Objects.requireNonNull(permissionRequest);
                    PermissionFragment fragment = permissionRequest.getFragment();
                    fragment.request = permissionRequest;
                    fragment.handler = this;
                    fragment.permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
                } else {
                    // With an external launcher, the single permission goes out under this step's
                    // requestCode.
                    List permissionList = CollectionsKt.mutableListOf(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"});
                    Objects.requireNonNull(this.request);
                    PermissionLauncher permissionLauncher = this.request.launcher;
                    Intrinsics.checkNotNull(permissionLauncher);
                    permissionLauncher.requestPermissions(this.requestCode, permissionList);
                }
                // Returns without calling proceed, so the chain is left waiting on the request's
                // result.
                return;
            }
        }
        // Reached when background location is not pending, or when neither fine nor coarse
        // location is granted.
        proceed();
    }

    /**
     * Ignores the given list and launches the same background-location runtime request through the
     * fragment again.
     */
    @Override
    public void openSettings(List<String> permissions) {
        PermissionRequest permissionRequest = this.request;
        Objects.requireNonNull(permissionRequest);
        PermissionFragment fragment = permissionRequest.getFragment();
        fragment.request = permissionRequest;
        fragment.handler = this;
        fragment.permissionLauncher.launch("android.permission.ACCESS_BACKGROUND_LOCATION", null);
    }
}
