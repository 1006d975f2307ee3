// Stand-in for Firebase Performance's AndroidLogger: the shared logger instance.
package com.google.firebase.perf.logging;

public class AndroidLogger {
    private static final AndroidLogger INSTANCE = new AndroidLogger();

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }
}
