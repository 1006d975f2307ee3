/*
 * Models a connection as either the Idle singleton or a Connection holding an int network type
 * code. Connection compares and hashes by that code and prints its name through
 * NetworkUtils.networkTypeName. Subclasses reach the base through the marker constructor by
 * passing null.
 */
package app.core.extension;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionState {

    public ConnectionState() {
    }

    public /* synthetic */ ConnectionState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends ConnectionState {

        /**
         * Idle overrides no equals, so other Idle objects built through the public constructor are
         * not equal to this one.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Connection extends ConnectionState {

        public final int type;

        public Connection(int type) {
            super(null);
            // type is an enum kept as its code, 0 standing for null.
            Intrinsics.checkNotNullParameter(type == 0 ? null : type, "type");
            // Code 0 throws above; other codes pass, and an unknown one such as 7 prints as
            // Connection(type=null).
            this.type = type;
        }

        public int hashCode() {
            return Integer.hashCode(this.type);
        }

        public String toString() {
            StringBuilder append = new StringBuilder("Connection(type=").append(NetworkUtils.networkTypeName(this.type)).append(')');

            return append.toString();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Connection)) {
                return false;
            }
            return this.type == ((Connection) obj).type;
        }
    }
}
