/*
 * The boundary between the analytics SDK and Crashlytics. A caller registers one listener per
 * origin and keeps the returned Handle to stop it, and logEvent sends a named event with its
 * params Bundle under an origin.
 */
package connector;

import android.os.Bundle;

/** The analytics SDK as Crashlytics sees it: logs events and tells a registered listener of them. */
public interface AnalyticsConnector {
    /** Told of every event analytics logs; extras hold "name" and "params". */
    interface AnalyticsConnectorListener {
        void onMessageTriggered(int id, Bundle extras);
    }

    /** What registerListener returns; unregister() ends the registration. */
    interface Handle {
        void unregister();
    }

    /** Null when another listener already holds the origin. */
    Handle registerListener(String origin, AnalyticsConnectorListener listener);

    void logEvent(String origin, String name, Bundle params);
}
