/*
 * A single instance, created when the class loads, that writes debug messages to Android's log
 * under the tag each caller gives.
 */
package logging;

import android.util.Log;

/**
 * One shared logger.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }
}
