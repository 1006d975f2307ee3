/*
 * Writes debug and warning messages to Android's log under one tag; the shared instance uses
 * FirebaseCrashlytics, and any other tag needs its own instance.
 */
package logging;

import android.util.Log;

/** The Crashlytics logger (tag FirebaseCrashlytics). */
public final class Logger {
    public static final Logger instance = new Logger("FirebaseCrashlytics");
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
