package outcomes;

import com.onesignal.c4_2;
import com.onesignal.d4_2;
import com.onesignal.n3_2;
import com.onesignal.p3_2;
import com.onesignal.z3_2;

import org.json.JSONObject;

/**
 * Sends OneSignal outcome data to the server.
 */
public final class OutcomeMeasureSender extends BaseOutcomeSender {

    public OutcomeMeasureSender(n3_2 client) {
        super(client);
    }

    @Override
    public void send(JSONObject params, p3_2 responseHandler) {
        // The client must be a d4_2, or this cast throws ClassCastException.
        d4_2 restClient = (d4_2) client;
        z3_2.c("outcomes/measure", params, new c4_2(restClient, responseHandler));
    }
}
