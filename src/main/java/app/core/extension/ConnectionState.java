package app.core.extension;

import app.api.HttpStatusUtils;
import rj.d_2;

/**
 * Connection state: Idle, or a Connection holding an int type code.
 */
public abstract class ConnectionState {

    public ConnectionState() {
    }

    public /* synthetic */ ConnectionState(d_2 defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends ConnectionState {

        /**
         * Shared instance, so Idle states can be compared by identity.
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
            HttpStatusUtils.requireNonNull(type, "type");
            this.type = type;
        }

        /**
         * Hash and equality depend only on the type code, so equal codes mean equal states.
         */
        public int hashCode() {
            return u.g_2.d(this.type);
        }

        public String toString() {
            // Codes other than 1, 2 and 3 print as "null".
            StringBuilder append = android.support.v4.media.b_2.b("Connection(type=").append(NetworkUtils.networkTypeName(this.type)).append(')');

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
