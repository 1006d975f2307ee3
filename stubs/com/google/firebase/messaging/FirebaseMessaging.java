// Stand-in for Firebase Messaging's FirebaseMessaging (firebase-messaging, not served): hands out
// this install's registration token, made once locally and kept in the shared Store, and keeps
// whether auto-init is on.
package com.google.firebase.messaging;

import java.util.UUID;

public class FirebaseMessaging {
    public static final Store store = new Store();
    private boolean autoInitEnabled = true;

    public synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public synchronized void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public String blockingGetToken() {
        synchronized (store) {
            if (store.getToken() == null) {
                // A random UUID made locally; Firebase gets the registration token from its
                // server.
                store.saveToken(UUID.randomUUID().toString());
            }
            return store.getToken();
        }
    }
}
