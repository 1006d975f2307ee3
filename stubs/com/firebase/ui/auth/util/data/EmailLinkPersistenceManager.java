// Stand-in for FirebaseUI's EmailLinkPersistenceManager: the email-link session kept in preferences.
package com.firebase.ui.auth.util.data;

import android.content.Context;

public class EmailLinkPersistenceManager {
    private static final String SHARED_PREF_NAME = "com.firebase.ui.auth.util.data.EmailLinkPersistenceManager";
    private static final String[] KEYS = {
            "com.firebase.ui.auth.data.client.email",
            "com.firebase.ui.auth.data.client.auid",
            "com.firebase.ui.auth.data.client.sid",
            "com.firebase.ui.auth.data.client.provider",
            "com.firebase.ui.auth.data.client.idpToken",
            "com.firebase.ui.auth.data.client.idpSecret"};
    private static final EmailLinkPersistenceManager INSTANCE = new EmailLinkPersistenceManager();

    public static EmailLinkPersistenceManager getInstance() {
        return INSTANCE;
    }

    public String retrieveEmail(Context context) {
        return context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(KEYS[0], null);
    }

    public void clearAllData(Context context) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        for (String key : KEYS) {
            editor.remove(key);
        }
        editor.apply();
    }
}
