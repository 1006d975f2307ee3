/*
 * A static-only helper whose private constructor blocks instances. Any check result other than
 * PERMISSION_GRANTED, such as denied, gives false.
 */
package check;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Whether a permission is granted to the app now. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
