/*
 * A builder that holds one message instance, sharing it until the first write and marking it
 * shared again once built.
 */
package app.security;

/** Builds a message by changing its own copy of it (protobuf's GeneratedMessageLite.Builder). */
public class ProtoBuilder {
    public GeneratedMessageLite instance;
    private boolean shared = true;

    public ProtoBuilder(ProtoMessage defaultInstance) {
        this.instance = (GeneratedMessageLite) defaultInstance;
    }

    /** Makes instance a copy of its own before the first write after build() or creation. */
    public final void copyOnWrite() {
        if (shared) {
            instance = instance.copy();
            shared = false;
        }
    }

    /**
     * Marks the instance shared again, so the next write copies it first and the message already
     * returned stays unchanged.
     */
    public final ProtoMessage build() {
        shared = true;
        return instance;
    }
}
