/*
 * Stores one Runnable and runs it on the calling thread each time handleActivityResult is called.
 */
package app.security;

/**
 * Waits for the phone-number hint screen; when that screen returns, the listener given here goes
 * on with the sign-in.
 */
public class SmsRetrievalHelper {
    private final Runnable onResult;

    public SmsRetrievalHelper(Runnable onResult) {
        this.onResult = onResult;
    }

    public void handleActivityResult() {
        onResult.run();
    }
}
