// Stand-in for Firebase Performance's AppStartTrace: the app-start trace builder and the state its
// resume step reads. Its private members keep the names the app's copy of that step uses: L is the
// resume time, C the clock, E the trace being built, N the session, A whether it still listens to
// activity callbacks, R the executor that logs the trace, a() the process start, b() whether
// collection is on, d() stops listening.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppStartTrace {
    public static final ExecutorService R = Executors.newSingleThreadExecutor();
    private static final Timer PROCESS_START = new Timer();
    public final Object C = new Object();
    public Timer L;
    public final TraceMetric.Builder E = TraceMetric.newBuilder().setName("_as");
    public final PerfSession N = new PerfSession();
    public boolean A;
    private final boolean collectionEnabled;
    /** The traces logged so far. */
    public final List<TraceMetric> logged = new CopyOnWriteArrayList<>();

    public AppStartTrace(boolean collectionEnabled, boolean registeredForCallbacks) {
        this.collectionEnabled = collectionEnabled;
        this.A = registeredForCallbacks;
    }

    public static Timer a() {
        return PROCESS_START;
    }

    public boolean b() {
        return collectionEnabled;
    }

    public synchronized void d() {
        A = false;
    }

    public void logAppStartTrace() {
        logged.add(E.build());
    }
}
