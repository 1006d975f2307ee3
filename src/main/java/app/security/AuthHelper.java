/*
 * Passes a finished sign-in to a remote service and sends a failed call to the error callback.
 */
package app.security;

import android.os.RemoteException;

/** Finishes a sign-in once the tokens are known. */
public class AuthHelper {
    /**
     * Hands the tokens, with the provider used and whether the user is new, to the service;
     * a service that cannot be reached goes to onError of errorCallback.
     */
    public static void authenticate(AuthHelper helper, AccessToken token, String providerId, Object newUser,
                                    ResultCallback callback, Callback errorCallback) {
        try {
            // newUser counts only when it is Boolean.TRUE; null or any other object records the
            // user as not new.
            callback.service.onTokenAndRecord(token, new TokenRecord(providerId, Boolean.TRUE.equals(newUser)));
        } catch (RemoteException e) {
            // A RemoteException without a message is reported as the text "null".
            errorCallback.onError(String.valueOf(e.getMessage()));
        }
    }
}
