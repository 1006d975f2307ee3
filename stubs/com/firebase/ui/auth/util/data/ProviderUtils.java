// Stand-in for FirebaseUI's ProviderUtils: the Firebase credential an IdP response carries.
package com.firebase.ui.auth.util.data;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthProvider;

public final class ProviderUtils {
    /** A Google response gives a Google credential; other providers are not offered here. */
    public static AuthCredential getAuthCredential(IdpResponse response) {
        if (response.getCredentialForLinking() != null) {
            return response.getCredentialForLinking();
        }
        if (GoogleAuthProvider.PROVIDER_ID.equals(response.getProviderType())) {
            return GoogleAuthProvider.getCredential(response.getIdpToken(), null);
        }
        return null;
    }
}
