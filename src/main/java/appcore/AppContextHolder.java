/*
 * A process-wide holder of the application context. init must run first, getInstance throws until
 * then, and each later init replaces the holder.
 */
package appcore;

import android.content.Context;

/**
 * Holds the application context once init has been called.
 */
public final class AppContextHolder {
    private static AppContextHolder instance;

    public final Context context;

    private AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Keeps the argument's application context rather than the argument itself, so a passed
     * activity isn't retained; a null argument throws NullPointerException.
     */
    public static synchronized void init(Context context) {
        instance = new AppContextHolder(context.getApplicationContext());
    }

    /**
     * @throws IllegalStateException before init
     */
    public static synchronized AppContextHolder getInstance() {
        // Synchronised with init, so a caller gets either the old holder or the new one.
        if (instance == null) {
            throw new IllegalStateException("AppContextHolder is not initialised");
        }
        return instance;
    }

    /**
     * @throws IllegalStateException when the held context is gone
     */
    public void ensureValid() {
        // Fails only when init stored a null application context.
        if (context == null) {
            throw new IllegalStateException("no application context");
        }
    }
}
