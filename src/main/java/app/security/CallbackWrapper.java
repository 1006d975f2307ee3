/*
 * Routes an asynchronous sign-in result to one of two flows chosen by kind. Kind 0 reads a
 * TokenResponse, with owner as an AuthHelper and delegate as a ResultCallback. Any other kind
 * reads a PhoneSignInResponse, with owner as a PhoneAuthContext and delegate as a follow-up
 * Callback. On success it either returns a pending or phone credential, or exchanges the tokens
 * through AuthHelper.authenticate; on error it fails the result or forwards the message.
 */
package app.security;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import auth.AuthDetails;
import errors.StatusMapper;
import logging.LogWrapper;

public final class CallbackWrapper implements Callback {
    public final int kind;
    public final Object owner;
    public final Object delegate;

    /**
     * kind must agree with the runtime types of owner and delegate, because both are cast without
     * checks when a callback arrives; a mismatch shows up as a ClassCastException at that point.
     */
    public CallbackWrapper(final Object owner, final Object delegate, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(final Object tokenResponse) {
        switch (kind) {
            case 0: {
                TokenResponse response = (TokenResponse) tokenResponse;

                // A pending credential is handed back instead of signing in.
                if (!TextUtils.isEmpty(response.pendingCredential)) {
                    final AuthResult result = new AuthResult(response.pendingCredential, response.pendingInfo, null);
                    ((ResultCallback) delegate).succeed(result);
                } else {
                    AccessToken oauthToken = new AccessToken(response.refreshToken, response.accessToken,
                            Long.valueOf(response.expiresIn), "Bearer");
                    // This wrapper itself is passed as the callback for the authenticate step, so
                    // that step reports back into the kind-0 handling.
                    AuthHelper.authenticate((AuthHelper) owner, oauthToken, null, response.newUser, (ResultCallback) delegate, this);
                }
                return;
            }
            default: {
                PhoneSignInResponse response = (PhoneSignInResponse) tokenResponse;
                PhoneAuthContext context = (PhoneAuthContext) owner;
                // With a non-empty temporary proof, no token exchange happens; the context's
                // result callback receives status 17025 and a phone credential carrying the number
                // and the proof.
                if (!TextUtils.isEmpty(response.temporaryProof)) {
                    // Report the failure together with a phone credential built from the response.
                    Status status = new Status(17025, null);
                    ResultCallback resultCallback = (ResultCallback) context.callback;
                    String phoneNumber = response.phoneNumber;
                    String temporaryProof = response.temporaryProof;
                    AuthDetails credential = new AuthDetails(null, null, false, phoneNumber, true, temporaryProof, null);
                    try {
                        resultCallback.service.onSuccessWithInfo(status, credential);
                    } catch (RemoteException e) {
                        LogWrapper logger = resultCallback.logger;
                        Object[] args = new Object[0];
                        Log.e(logger.tag, logger.format("RemoteException when sending failure result.", args), e);
                    }
                } else {
                    AccessToken oauthToken = new AccessToken(response.refreshToken, response.accessToken,
                            Long.valueOf(response.expiresIn), "Bearer");
                    // The phone flow tags the exchange with "phone" and hands on delegate, not
                    // this wrapper, as the follow-up callback.
                    AuthHelper.authenticate((AuthHelper) context.authHelper, oauthToken, "phone", response.newUser,
                            (ResultCallback) context.callback, (Callback) delegate);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(final String errorMessage) {
        switch (kind) {
            case 0: {
                // Kind 0 maps the error text to a Status before failing; other kinds pass the raw
                // text unchanged to delegate.
                Status sendResultStatus = StatusMapper.parse(errorMessage);
                ((ResultCallback) this.delegate).fail(sendResultStatus);
                return;
            }
            default:
                ((Callback) this.delegate).onError(errorMessage);
                return;
        }
    }
}
