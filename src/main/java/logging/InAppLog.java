/*
 * Static debug logging under the FIAM.Headless tag; the private constructor keeps the class from
 * being instantiated.
 */
package logging;

import android.util.Log;

/**
 * Debug log of the headless in-app messaging code.
 */
public final class InAppLog {
    private InAppLog() {}

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
