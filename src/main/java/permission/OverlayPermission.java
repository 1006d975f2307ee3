/*
 * Overlay step: on API 23 and up, a pending overlay permission passes when the app can already
 * draw overlays, and is otherwise asked for through the external launcher. Below API 23 it is
 * moved from pending to granted. openSettings opens this app's overlay settings through the
 * fragment, or reports the permission granted if it is already held.
 */
package permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import permissioncallback.PermissionLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermission extends BasePermissionRequest {
    public OverlayPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void checkPermission() {
        if (this.request.pendingPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            if (this.request.getSdkVersion() >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this.request.getContext())) {
                    proceed();
                    return;
                } else if (this.request.launcher != null) {
                    List permissionList = CollectionsKt.mutableListOf(new String[]{"android.permission.SYSTEM_ALERT_WINDOW"});
                    Objects.requireNonNull(this.request);
                    PermissionLauncher permissionLauncher = this.request.launcher;
                    Intrinsics.checkNotNull(permissionLauncher);
                    permissionLauncher.requestPermissions(this.requestCode, permissionList);
                    return;
                }
            } else {
                // Below API 23 there is no overlay check, so the permission counts as granted.
                this.request.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
                this.request.pendingPermissions.remove("android.permission.SYSTEM_ALERT_WINDOW");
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
        // Set request and handler on the fragment first, so the launch or overlayGranted below has
        // them.
        if (!Settings.canDrawOverlays(fragment.getContext())) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            intent.setData(Uri.parse(Intrinsics.stringPlus("package:", fragment.requireContext().getPackageName())));
            fragment.overlaySettingsLauncher.launch(intent, null);
        } else {
            fragment.overlayGranted();
        }
    }
}
