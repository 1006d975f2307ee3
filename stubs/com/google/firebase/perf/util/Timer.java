// Stand-in for Firebase Performance's Timer: a wall-clock start in microseconds plus a monotonic
// reading to measure durations from.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    private final long wallClockMicros;
    private final long highResTime;

    public Timer() {
        wallClockMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        highResTime = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public long getMicros() {
        return wallClockMicros;
    }

    public long getHighResTime() {
        return highResTime;
    }

    /** Microseconds from this timer to end. */
    public long getDurationMicros(Timer end) {
        return end.highResTime - highResTime;
    }
}
