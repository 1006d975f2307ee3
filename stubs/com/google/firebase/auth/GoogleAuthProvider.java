// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google ID token into a credential; the
// token's email and name become the user's, as Firebase takes them from the Google profile.
package com.google.firebase.auth;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Override
            String identity() throws FirebaseAuthException {
                if (TextUtils.isEmpty(idToken) && TextUtils.isEmpty(accessToken)) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is empty.");
                }
                JSONObject claims = claims();
                // Any non-empty string passes, and a token that is not a JWT becomes the identity
                // as it stands; Firebase rejects a malformed token.
                return PROVIDER_ID + ":" + (claims != null ? claims.optString("sub", idToken) : idToken != null ? idToken : accessToken);
            }

            @Override
            void applyTo(FirebaseUser user) {
                JSONObject claims = claims();
                if (claims != null && claims.has("email") && user.email == null) {
                    user.email = claims.optString("email");
                }
                if (claims != null && claims.has("name") && user.displayName == null) {
                    user.displayName = claims.optString("name");
                }
                user.providers.add(PROVIDER_ID);
            }

            /** The claims of a JWT ID token, or null when the token is not one. */
            private JSONObject claims() {
                try {
                    String[] parts = idToken.split("\\.");
                    // The payload is read without checking its signature, issuer or expiry, all of
                    // which Firebase verifies.
                    return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }
}
