// Stand-in for OneSignal's OneSignalApiResponseHandler: the answer of a REST call.
package com.onesignal;

public interface OneSignalApiResponseHandler {
    void onSuccess(String response);

    void onFailure(int statusCode, String response, Throwable throwable);
}
