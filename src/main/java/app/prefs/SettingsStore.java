/*
 * Keeps one shared SettingsStore whose SharedPreferences are obtained off the calling thread.
 * Whenever a put method finds prefs unset, it calls loadPrefs with the application context from
 * AppContextHolder, which queues a SettingsLoadTask on the executor. The put method then returns
 * false if prefs is still null. Once prefs is set, each write goes through an editor and apply(),
 * which updates memory at once and persists in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import appcore.AppContextHolder;
import logging.LogManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsStore {

    public static SettingsStore instance;

    public final ExecutorService executor;

    /**
     * volatile so the put methods see a value published from the executor thread without taking
     * the lock.
     */
    public volatile SharedPreferences prefs;
    public static final LogManager logger = LogManager.getInstance();

    public SettingsStore(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Synchronized so concurrent first callers share one instance with one single-thread executor.
     */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    // Preferences are loaded on the executor; until that finishes the put methods report false.
    public synchronized void loadPrefs(Context context) {
        // Returns without queuing when prefs is already set or no context exists, e.g. when
        // getAppContext returned null.
        if (prefs != null || context == null) return;
        executor.execute(new SettingsLoadTask(this, context, 0));
    }

    public final Context getAppContext() {
        try {
            // This first call only probes: an IllegalStateException means no holder is available,
            // and null is returned.
            AppContextHolder.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppContextHolder holder = AppContextHolder.getInstance();
        holder.ensureValid();
        return holder.context;
    }

    public boolean putBoolean(String key, boolean value) {
        if (prefs == null) {
            loadPrefs(getAppContext());
            // The task runs on another thread, so unless it has already finished, this write is
            // dropped and false returned.
            if (prefs == null) return false;
        }
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean putLong(String key, long value) {
        if (prefs == null) {
            loadPrefs(getAppContext());
            if (prefs == null) return false;
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putFloat(String key, float value) {
        if (prefs == null) {
            loadPrefs(getAppContext());
            if (prefs == null) return false;
        }
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean putString(String key, String value) {
        if (prefs == null) {
            loadPrefs(getAppContext());
            if (prefs == null) return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key instead of storing it, e.g. putString("name", null) leaves
        // no "name" entry.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.apply();
        return true;
    }

}
