// Stand-in for Google Play Services' Smart Lock CredentialRequest: which saved sign-ins are asked for.
package com.google.android.gms.auth.api.credentials;

public class CredentialRequest {
    private final boolean passwordLoginSupported;

    /**
     * A public constructor, where Play Services builds requests with a builder.
     */
    public CredentialRequest(boolean passwordLoginSupported) {
        this.passwordLoginSupported = passwordLoginSupported;
    }

    public boolean isPasswordLoginSupported() {
        return passwordLoginSupported;
    }
}
