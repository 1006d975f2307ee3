// Stand-in for Google Play Services' Smart Lock CredentialRequestResponse, under the name the
// sign-in code calls it: the credential found.
package credentials;

import com.google.android.gms.auth.api.credentials.Credential;

public class CredentialResponse {
    private final Credential credential;

    public CredentialResponse(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return credential;
    }
}
