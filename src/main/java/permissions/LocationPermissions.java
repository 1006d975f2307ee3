/*
 * Reports whether the app holds at least one of the two Android location permissions.
 */
package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class LocationPermissions {

    /**
     * Each permission is checked separately and either grant is enough, so an app with only coarse
     * access gets true.
     */
    public static boolean hasLocationPermission(Context context) {
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
        return coarseLocationGranted || fineLocationGranted;
    }
}
