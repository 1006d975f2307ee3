// Stand-in for Firebase Performance's SessionManager (a type the DI wiring passes on).
package com.google.firebase.perf.session;

public class SessionManager {
}
