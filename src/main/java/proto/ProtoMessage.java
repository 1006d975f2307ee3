/*
 * A copy-on-write builder: it starts by sharing the message, copyOnWrite replaces that with copy()
 * on the first write, and build hands the instance out and marks it shared again, so the next
 * write copies anew.
 */
package proto;

/** A message that builders change through their own copy (protobuf-lite style). */
public abstract class ProtoMessage {
    protected abstract ProtoMessage copy();

    public static class Builder {
        public ProtoMessage instance;
        private boolean shared = true;

        public Builder(ProtoMessage message) {
            this.instance = message;
        }

        public final void copyOnWrite() {
            if (shared) {
                instance = instance.copy();
                shared = false;
            }
        }

        public final ProtoMessage build() {
            shared = true;
            return instance;
        }
    }
}
