// Stand-in for Firebase Messaging's SharedPreferencesQueue: a string queue kept in SharedPreferences
// as one separator-joined value.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public class SharedPreferencesQueue {
    public final SharedPreferences sharedPreferences;
    public final String queueName;
    public final String itemSeparator;
    public final ArrayDeque<String> internalQueue = new ArrayDeque<>();

    /**
     * Starts empty and reads nothing from the preferences, whereas Firebase's queue loads the
     * stored value when created.
     */
    public SharedPreferencesQueue(SharedPreferences sharedPreferences, String queueName, String itemSeparator) {
        this.sharedPreferences = sharedPreferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
