package permission;

import kotlin.jvm.internal.Intrinsics;

/**
 * Explain scope that keeps only the handler it was built with; the request is null-checked but not
 * stored.
 */
public final class PermissionRouter implements ExplainScope {
    public final PermissionHandler callbacks;

    public PermissionRouter(PermissionRequest permissionRequest, PermissionHandler permissionHandler) {
        Intrinsics.checkNotNullParameter(permissionRequest, "pb");
        this.callbacks = permissionHandler;
    }
}
