// Stand-in for Firebase Performance's GaugeManager: gauge readings (memory) collected for a session
// and flushed as one metric per session and process state.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.ArrayList;
import java.util.List;

public class GaugeManager {
    private final List<Long> pendingMemoryReadings = new ArrayList<>();
    /** What was flushed: "sessionId/state: readings". */
    public final List<String> flushed = new ArrayList<>();

    public synchronized void collectGaugeMetricOnce() {
        Runtime runtime = Runtime.getRuntime();
        // Reads only the JVM heap in use, in KiB, and takes no timer; Firebase's version also
        // samples CPU.
        pendingMemoryReadings.add((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
    }

    /** The flush a stopped collection posts (R8's static accessor of GaugeManager.syncFlush). */
    public static void syncFlush(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
        synchronized (manager) {
            // Records a line of text instead of sending a gauge metric through Firebase's
            // transport.
            manager.flushed.add(sessionId + "/" + appState + ": " + manager.pendingMemoryReadings);
            manager.pendingMemoryReadings.clear();
        }
    }
}
