package outcomes;

import com.onesignal.n3_2;

/**
 * Holds the client that subclasses cast to d4_2 before sending.
 */
public abstract class BaseOutcomeSender implements OutcomeSender {
    public final n3_2 client;

    public BaseOutcomeSender(n3_2 client) {
        this.client = client;
    }
}
