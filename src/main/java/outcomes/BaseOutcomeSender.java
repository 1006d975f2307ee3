package outcomes;

import com.onesignal.OneSignalAPIClient;

/**
 * Holds the client that subclasses send through.
 */
public abstract class BaseOutcomeSender implements OutcomeSender {
    public final OneSignalAPIClient client;

    public BaseOutcomeSender(OneSignalAPIClient client) {
        this.client = client;
    }
}
