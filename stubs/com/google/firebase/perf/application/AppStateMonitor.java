// Stand-in for Firebase Performance's AppStateMonitor: only its cold-start callback type.
package com.google.firebase.perf.application;

public class AppStateMonitor {
    /** Told once when the app process starts cold. */
    public interface AppColdStartCallback {
        void onAppColdStart();
    }
}
