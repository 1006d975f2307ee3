/*
 * Holds one engagement record and writes it by hand as protobuf wire bytes. The event type is
 * optional and is set after construction through the static setter; toByteArray and copy both
 * carry it.
 */
package analytics;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import proto.ProtoMessage;

/** What an app installation did with a campaign's in-app message, and when. */
public final class EngagementEvent extends ProtoMessage {
    private final String campaignId;
    private final String installationId;
    private final long timestampMillis;
    private EventType eventType;

    public EngagementEvent(String campaignId, String installationId, long timestampMillis) {
        this.campaignId = campaignId;
        this.installationId = installationId;
        this.timestampMillis = timestampMillis;
    }

    public static void setEventType(EngagementEvent event, EventType eventType) {
        event.eventType = eventType;
    }

    /** Protobuf wire form: campaign id (1), installation id (2), time (3), event type (4, when set). */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            out.writeString(1, campaignId);
            out.writeString(2, installationId);
            out.writeInt64(3, timestampMillis);
            // An unset type leaves field 4 out entirely; IMPRESSION_EVENT_TYPE writes enum value
            // 1.
            if (eventType != null) {
                out.writeEnum(4, eventType.getNumber());
            }
            // CodedOutputStream buffers internally, so without this flush the byte array would
            // miss the tail of the message.
            out.flush();
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers of toByteArray need no
            // throws clause.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    protected ProtoMessage copy() {
        EngagementEvent copy = new EngagementEvent(campaignId, installationId, timestampMillis);
        // The type is carried over so the copy serializes to the same bytes as the original.
        copy.eventType = eventType;
        return copy;
    }
}
