/*
 * Receives the outcome of an auth call through one method per kind of result, such as account
 * info, tokens, a status or a failure message. Each method may throw RemoteException.
 */
package app.security;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IAuthService {

    void onAccountInfo(AccountInfo reply)
            throws RemoteException;

    void onCallback(SearchItemListener listener)
            throws RemoteException;

    void onPhoneVerification(String sessionID)
            throws RemoteException;

    void onProviderResult(ProviderResult result)
            throws RemoteException;

    void onTokenAndRecord(AccessToken token, TokenRecord user)
            throws RemoteException;

    void onResult(AuthResult result)
            throws RemoteException;

    void onStatus(Status status)
            throws RemoteException;

    void onUserInfo(auth.AuthDetails info)
            throws RemoteException;

    /**
     * CallbackWrapper calls this with a status and a phone credential built from a temporary
     * proof.
     */
    void onSuccessWithInfo(Status status, auth.AuthDetails info)
            throws RemoteException;

    void onTokenReceived(AccessToken token)
            throws RemoteException;

    void onComplete() throws RemoteException;

    void onFailure(String errorMessage)
            throws RemoteException;

}
