// Stand-in for Firebase Performance's FirebasePerfProvider: keeps the time the app process started
// (here: when this class was first used).
package com.google.firebase.perf.provider;

import com.google.firebase.perf.util.Timer;

public class FirebasePerfProvider {
    private static final Timer APP_START_TIME = new Timer();

    public static Timer getAppStartTime() {
        return APP_START_TIME;
    }
}
