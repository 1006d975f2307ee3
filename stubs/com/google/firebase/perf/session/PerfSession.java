// Stand-in for Firebase Performance's session.PerfSession: a random session id that builds the
// v1.PerfSession message.
package com.google.firebase.perf.session;

import java.util.UUID;

public class PerfSession {
    public final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public com.google.firebase.perf.v1.PerfSession build() {
        return new com.google.firebase.perf.v1.PerfSession(sessionId);
    }
}
