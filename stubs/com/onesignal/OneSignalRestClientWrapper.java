// Stand-in for OneSignal's REST client: posts JSON to the OneSignal API whose base URL the system
// property "onesignal.api.url" names (e.g. a server on this machine); without it the call fails.
package com.onesignal;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class OneSignalRestClientWrapper implements OneSignalAPIClient {
    public static final String BASE_URL_PROPERTY = "onesignal.api.url";

    /**
     * Runs on the caller's thread and calls the handler there, with no connect or read timeout
     * set, whereas OneSignal's REST client makes each call on a thread of its own with both
     * timeouts.
     */
    @Override
    public void post(String url, JSONObject jsonBody, OneSignalApiResponseHandler responseHandler) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            responseHandler.onFailure(0, null, new IllegalStateException(BASE_URL_PROPERTY + " is not set"));
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base.endsWith("/") ? base + url : base + "/" + url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/vnd.onesignal.v1+json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(jsonBody.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = read(in);
            if (status == 200 || status == 202) {
                responseHandler.onSuccess(body);
            } else {
                responseHandler.onFailure(status, body, null);
            }
        } catch (Exception e) {
            responseHandler.onFailure(0, null, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
