/*
 * Handles a sign-in result for an AuthHelper and a ResultCallback, with the branch chosen by mode.
 * Mode 0 takes a TokenResponse: it returns a pending credential if there is one, otherwise it
 * exchanges the tokens. Other modes take a PhoneSignInResponse and always exchange the tokens.
 * Errors in every mode are mapped to a Status and fail the callback.
 */
package app.security;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

import errors.StatusMapper;

public final class TokenCallback implements Callback {
    public final int mode;
    public final AuthHelper authHelper;
    public final ResultCallback callback;

    /**
     * mode must match the response type that onSuccess will receive, because the response is cast
     * without a check.
     */
    public TokenCallback(final AuthHelper authHelper, final ResultCallback callback, final int mode) {
        this.mode = mode;
        this.authHelper = authHelper;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(final Object tokenResponse) {
        switch (mode) {
            case 0: {
                TokenResponse response = (TokenResponse) tokenResponse;

                // A pending credential is handed back instead of signing in.
                if (!TextUtils.isEmpty(response.pendingCredential)) {
                    final AuthResult result = new AuthResult(response.pendingCredential, response.pendingInfo, null);
                    callback.succeed(result);
                } else {
                    AccessToken oauthToken = new AccessToken(response.refreshToken, response.accessToken,
                            Long.valueOf(response.expiresIn), "Bearer");
                    // The new-user flag is fixed to false here, while the phone branch passes
                    // response.newUser. This callback is handed on for the authenticate step.
                    AuthHelper.authenticate(authHelper, oauthToken, null, Boolean.FALSE, callback, this);
                }
                return;
            }
            default: {
                PhoneSignInResponse response = (PhoneSignInResponse) tokenResponse;
                AccessToken oauthToken = new AccessToken(response.refreshToken, response.accessToken,
                        Long.valueOf(response.expiresIn), "Bearer");
                // No temporary-proof check is made on this path, unlike in CallbackWrapper.
                AuthHelper.authenticate(authHelper, oauthToken, null, response.newUser, callback, this);
                return;
            }
        }
    }

    @Override
    public final void onError(final String errorMessage) {
        // Both branches behave the same: the text is parsed into a Status and the callback fails.
        switch (mode) {
            case 0: {
                Status sendResultStatus = StatusMapper.parse(errorMessage);
                this.callback.fail(sendResultStatus);
                return;
            }
            default: {
                Status sendResultStatus = StatusMapper.parse(errorMessage);
                this.callback.fail(sendResultStatus);
                return;
            }
        }
    }
}
