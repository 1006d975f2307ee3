/*
 * Runnable that opens the app's private settings preferences and assigns them to the given
 * SettingsStore.
 */
package app.prefs;

import android.content.Context;

/**
 * Loads the settings preferences of a SettingsStore off the main thread.
 */
public final class SettingsLoadTask implements Runnable {
    public final SettingsStore store;
    public final Context context;
    public final int kind;

    public SettingsLoadTask(SettingsStore store, Context context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The preferences file is named after the package with the suffix _settings, and
        // MODE_PRIVATE keeps it readable only by this app.
        store.prefs = context.getSharedPreferences(context.getPackageName() + "_settings", Context.MODE_PRIVATE);
    }
}
