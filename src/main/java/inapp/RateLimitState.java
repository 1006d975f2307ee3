/*
 * Message mapping limiter keys to rate counters; getLimits and getMutableLimits both return the
 * live map, and copy gives the duplicate a new ProtoMap built from the current limits.
 */
package inapp;

import java.util.Map;

import proto.ProtoMap;
import proto.ProtoMessage;

/** The counters of the rate limits, by limiter key. */
public final class RateLimitState extends ProtoMessage {
    private ProtoMap<String, RateCounter> limits = new ProtoMap<>();

    public static ProtoMessage.Builder newBuilder(RateLimitState prototype) {
        return new ProtoMessage.Builder(prototype);
    }

    public static ProtoMap<String, RateCounter> getMutableLimits(RateLimitState state) {
        return state.limits;
    }

    public Map<String, RateCounter> getLimits() {
        return limits;
    }

    @Override
    protected ProtoMessage copy() {
        RateLimitState copy = new RateLimitState();
        copy.limits = new ProtoMap<>(limits);
        return copy;
    }
}
