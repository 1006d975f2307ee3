// Stand-in for Firebase Performance's RemoteConfigManager (a type the DI wiring passes on).
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
