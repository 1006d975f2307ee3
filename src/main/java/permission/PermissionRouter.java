package permission;

import rj.i_2;

public final class PermissionRouter {
    public final PermissionHandler callbacks;

    public PermissionRouter(PermissionRequest permissionRequest, PermissionHandler permissionHandler) {
        // The request is only checked for null and is not kept. Only the handler is stored.
        i_2.g(permissionRequest, "pb");
        this.callbacks = permissionHandler;
    }
}
