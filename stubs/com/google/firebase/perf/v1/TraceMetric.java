// Stand-in for Firebase Performance's v1.TraceMetric message and its builder: a named trace with a
// start, a duration, sub-traces and sessions.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.List;

public final class TraceMetric {
    public final String name;
    public final long clientStartTimeUs;
    public final long durationUs;
    public final List<TraceMetric> subtraces;
    public final List<PerfSession> perfSessions;

    private TraceMetric(Builder builder) {
        name = builder.name;
        clientStartTimeUs = builder.clientStartTimeUs;
        durationUs = builder.durationUs;
        // Copied into plain mutable lists, unlike protobuf messages, whose repeated fields are
        // read-only.
        subtraces = new ArrayList<>(builder.subtraces);
        perfSessions = new ArrayList<>(builder.perfSessions);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private long clientStartTimeUs;
        private long durationUs;
        private final List<TraceMetric> subtraces = new ArrayList<>();
        private final List<PerfSession> perfSessions = new ArrayList<>();

        public Builder setName(String value) {
            // Accepts null, and an unset name stays null; the protobuf builder's setter throws
            // NullPointerException on null, and an unset string reads as empty.
            name = value;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            clientStartTimeUs = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            durationUs = value;
            return this;
        }

        public Builder addSubtraces(TraceMetric value) {
            subtraces.add(value);
            return this;
        }

        public Builder addPerfSessions(PerfSession value) {
            perfSessions.add(value);
            return this;
        }

        public TraceMetric build() {
            return new TraceMetric(this);
        }
    }
}
