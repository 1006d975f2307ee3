package outcomes;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

/**
 * Sends OneSignal outcome data, including its sources, to the server.
 */
public final class OutcomeMeasureSourcesSender extends BaseOutcomeSender {

    public OutcomeMeasureSourcesSender(OneSignalAPIClient client) {
        super(client);
    }

    @Override
    public void send(JSONObject params, OneSignalApiResponseHandler responseHandler) {
        // This differs from OutcomeMeasureSender only in the path.
        client.post("outcomes/measure_sources", params, responseHandler);
    }
}
