/*
 * Builds engagement events for in-app messages from the message's campaign id, the installation id
 * and the clock's current time; the sink is exposed for the code that delivers them.
 */
package inapp;

import analytics.EngagementEvent;

import inappmodel.InAppMessage;

import proto.ProtoMessage;

/** Builds the engagement events of in-app messages, which go to the sink. */
public class MetricsLogger {
    /** Where engagement events are delivered. */
    public interface EventSink {
    }

    public final EventSink sink;
    private final Clock clock;

    public MetricsLogger(EventSink sink, Clock clock) {
        this.sink = sink;
        this.clock = clock;
    }

    /** A builder of the message's event for the given app installation, at the clock's time. */
    public ProtoMessage.Builder createEventBuilder(InAppMessage message, String installationId) {
        // The clock is read afresh on each call.
        return new ProtoMessage.Builder(new EngagementEvent(message.getCampaignId(), installationId, clock.now()));
    }
}
