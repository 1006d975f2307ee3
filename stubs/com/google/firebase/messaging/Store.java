// Stand-in for Firebase Messaging's token Store: the registration token kept for this app.
package com.google.firebase.messaging;

public class Store {
    /**
     * Kept only in memory, not in SharedPreferences as in Firebase's Store.
     */
    private String token;

    public synchronized String getToken() {
        return token;
    }

    public synchronized void saveToken(String value) {
        token = value;
    }
}
