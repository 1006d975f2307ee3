/*
 * Routes each analytics message by the "_o" value in its params bundle. It passes the event name
 * and params to one of two receivers, each set from outside.
 */
package analytics;

import android.os.Bundle;

import connector.AnalyticsConnector;
import events.EventReceiver;

/**
 * Passes each analytics event on: events of the "clx" origin to originEventReceiver, all others to
 * breadcrumbEventReceiver.
 */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public EventReceiver breadcrumbEventReceiver;
    public EventReceiver originEventReceiver;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        // Messages without extras carry neither a name nor params, so they are dropped.
        if (extras == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        // A missing params bundle counts as a non-"clx" event, so it goes to the breadcrumb
        // receiver with null params.
        EventReceiver receiver = params != null && "clx".equals(params.getString("_o")) ? originEventReceiver : breadcrumbEventReceiver;
        // A receiver that is not yet set drops the event; id is never read.
        if (receiver != null) {
            receiver.onEvent(extras.getString("name"), params);
        }
    }
}
