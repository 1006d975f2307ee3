/*
 * Contract for sending an outcome JSON payload along with a handler for the server's response.
 */
package outcomes;

import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeSender {

    void send(JSONObject params, OneSignalApiResponseHandler responseHandler);
}
