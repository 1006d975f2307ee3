// Stand-in for Firebase Performance's AppStartTrace: the app-start trace builder and the state its
// first-draw step reads, open to the app's copy of that step: firstDrawTime, clock, experimentTtid
// (the trace being built), startSession, isRegisteredForLifecycleCallbacks, the executorService that
// logs the trace, getStartTimer() (the process start), isExperimentTraceDone() (given at
// construction here) and unregisterActivityLifecycleCallbacks().
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppStartTrace {
    public static final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Taken when this class is first loaded, not at the process start that Firebase's start timer
     * reports.
     */
    private static final Timer PROCESS_START = new Timer();
    public final Object clock = new Object();
    public Timer firstDrawTime;
    public final TraceMetric.Builder experimentTtid = TraceMetric.newBuilder().setName("_as");
    public final PerfSession startSession = new PerfSession();
    public boolean isRegisteredForLifecycleCallbacks;
    private final boolean experimentTraceDone;
    /** The traces logged so far. */
    public final List<TraceMetric> logged = new CopyOnWriteArrayList<>();

    public AppStartTrace(boolean experimentTraceDone, boolean registeredForCallbacks) {
        this.experimentTraceDone = experimentTraceDone;
        this.isRegisteredForLifecycleCallbacks = registeredForCallbacks;
    }

    public static Timer getStartTimer() {
        return PROCESS_START;
    }

    public boolean isExperimentTraceDone() {
        return experimentTraceDone;
    }

    public synchronized void unregisterActivityLifecycleCallbacks() {
        isRegisteredForLifecycleCallbacks = false;
    }

    /**
     * Keeps the trace in the logged list; Firebase sends it through its transport instead.
     */
    public void logExperimentTtid() {
        logged.add(experimentTtid.build());
    }
}
