/*
 * Implemented by a caller that asks for a step's permissions by its own means, identified by a
 * request code.
 */
package permissioncallback;

import java.util.List;

/**
 * A caller's own way to ask for permissions, used by a permission step instead of its fragment.
 */
public interface PermissionLauncher {
    void requestPermissions(int requestCode, List<String> permissions);
}
