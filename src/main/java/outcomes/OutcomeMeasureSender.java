/*
 * Posts outcome parameters to the outcomes/measure path through the client held by
 * BaseOutcomeSender. The caller's handler receives the response.
 */
package outcomes;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

/**
 * Sends OneSignal outcome data to the server.
 */
public final class OutcomeMeasureSender extends BaseOutcomeSender {

    public OutcomeMeasureSender(OneSignalAPIClient client) {
        super(client);
    }

    @Override
    public void send(JSONObject params, OneSignalApiResponseHandler responseHandler) {
        client.post("outcomes/measure", params, responseHandler);
    }
}
