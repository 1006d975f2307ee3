package outcomes;

import com.onesignal.c4_2;
import com.onesignal.d4_2;
import com.onesignal.n3_2;
import com.onesignal.p3_2;
import com.onesignal.z3_2;

import org.json.JSONObject;

/**
 * Sends OneSignal outcome data, including its sources, to the server.
 */
public final class OutcomeMeasureSourcesSender extends BaseOutcomeSender {

    public OutcomeMeasureSourcesSender(n3_2 client) {
        super(client);
    }

    @Override
    public void send(JSONObject params, p3_2 responseHandler) {
        d4_2 restClient = (d4_2) client;
        // This differs from OutcomeMeasureSender only in the path. The client must still be a
        // d4_2.
        z3_2.c("outcomes/measure_sources", params, new c4_2(restClient, responseHandler));
    }
}
