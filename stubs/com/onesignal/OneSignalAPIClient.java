// Stand-in for OneSignal's OneSignalAPIClient: what the outcome senders post through.
package com.onesignal;

import org.json.JSONObject;

public interface OneSignalAPIClient {
    void post(String url, JSONObject jsonBody, OneSignalApiResponseHandler responseHandler);
}
