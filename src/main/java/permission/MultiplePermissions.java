/*
 * Step for ordinary runtime permissions. Granted ones are recorded on the request, and any denied
 * one triggers a request back through the request object. openSettings requests again using the
 * granted set together with the given list.
 */
package permission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import com.permissionx.guolindev.PermissionX;

public final class MultiplePermissions extends BasePermissionRequest {
    public MultiplePermissions(PermissionRequest permissionRequest) {
        super(permissionRequest);
    }

    @Override
    public void checkPermission() {
        // Each permission is checked once; granted ones go into request.grantedPermissions, the
        // rest into deniedList.
        ArrayList deniedList = new ArrayList();
        for (String permission : this.request.permissions) {
            if (PermissionX.isGranted(this.request.getContext(), permission)) {
                this.request.grantedPermissions.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            proceed();
            return;
        }
        Objects.requireNonNull(this.request);
        PermissionRequest permissionRequest = this.request;
        // Passes the whole permissions list, granted entries included, with this step as the
        // handler.
        permissionRequest.requestPermissions(permissionRequest.permissions, this);
    }

    @Override
    public void openSettings(List<String> permissions) {
        // The HashSet drops duplicates, so a permission that is both granted and passed in appears
        // once; when both are empty, proceed runs instead.
        HashSet requestSet = new HashSet(this.request.grantedPermissions);
        requestSet.addAll(permissions);
        if (!requestSet.isEmpty()) {
            this.request.requestPermissions(requestSet, this);
        } else {
            proceed();
        }
    }
}
