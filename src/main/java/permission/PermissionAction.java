package permission;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forward scope that keeps only the handler it was built with; the request is null-checked but not
 * stored.
 */
public final class PermissionAction implements ForwardScope {
    public final PermissionHandler callbacks;

    public PermissionAction(PermissionRequest permissionRequest, PermissionHandler permissionHandler) {
        Intrinsics.checkNotNullParameter(permissionRequest, "pb");
        this.callbacks = permissionHandler;
    }
}
