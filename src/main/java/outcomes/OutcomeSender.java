package outcomes;

import com.onesignal.p3_2;

import org.json.JSONObject;

public interface OutcomeSender {

    /**
     * Implementations hand responseHandler on with the request they send.
     */
    void send(JSONObject params, p3_2 responseHandler);
}
