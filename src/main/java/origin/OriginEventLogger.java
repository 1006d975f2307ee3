/*
 * Wraps an AnalyticsConnector so that every event logged through it carries the same origin
 * string; the event name and its Bundle of params pass through unchanged.
 */
package origin;

import android.os.Bundle;

import connector.AnalyticsConnector;

/** Logs events to analytics under the Crashlytics origin "clx". */
public final class OriginEventLogger {
    public final AnalyticsConnector connector;

    public OriginEventLogger(AnalyticsConnector connector) {
        this.connector = connector;
    }

    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
