/*
 * Mutable counter message with a hit count and a window start time; the static helpers change the
 * count in place, and copy makes a duplicate for the builder.
 */
package inapp;

import proto.ProtoMessage;

/** How often a rate limit was hit since its window started. */
public final class RateCounter extends ProtoMessage {
    private long value;
    private long startTimeEpoch;

    public RateCounter(long value, long startTimeEpoch) {
        this.value = value;
        this.startTimeEpoch = startTimeEpoch;
    }

    public static ProtoMessage.Builder newBuilder(RateCounter prototype) {
        return new ProtoMessage.Builder(prototype);
    }

    public static void clearValue(RateCounter counter) {
        counter.value = 0L;
    }

    public static void setValue(RateCounter counter, long value) {
        counter.value = value;
    }

    public long getValue() {
        return value;
    }

    public long getStartTimeEpoch() {
        return startTimeEpoch;
    }

    @Override
    protected ProtoMessage copy() {
        // Copies both fields, so later changes to this counter do not reach the copy.
        return new RateCounter(value, startTimeEpoch);
    }
}
