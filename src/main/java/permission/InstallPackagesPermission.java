/*
 * Install-packages step: on API 26 and up, a pending install-packages permission passes if the
 * package manager already allows installs, and is otherwise asked for through the external
 * launcher. In every other case the step calls proceed. openSettings sends the user to this app's
 * unknown-sources settings screen instead.
 */
package permission;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import permissioncallback.PermissionLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class InstallPackagesPermission extends BasePermissionRequest {
    public InstallPackagesPermission(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void checkPermission() {
        // getSdkVersion comes from the request, and any value below 26 skips straight to proceed.
        if (this.request.pendingPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES") && this.request.getSdkVersion() >= Build.VERSION_CODES.O) {
            if (this.request.getContext().getPackageManager().canRequestPackageInstalls()) {
                proceed();
                return;
            } else if (this.request.launcher != null) {
                List permissionList = CollectionsKt.mutableListOf(new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"});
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
        Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
        // The URI is "package:" followed by the app's own package name, so the settings screen
        // opens for this app.
        intent.setData(Uri.parse(Intrinsics.stringPlus("package:", fragment.requireContext().getPackageName())));
        fragment.unknownSourcesLauncher.launch(intent, null);
    }
}
