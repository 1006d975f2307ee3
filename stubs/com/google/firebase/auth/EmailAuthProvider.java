// Stand-in for Firebase Auth's EmailAuthProvider: an email plus a sign-in link as a credential.
package com.google.firebase.auth;

import android.net.Uri;
import android.text.TextUtils;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    /** An email/password credential: the account must exist and the password match. */
    public static AuthCredential getCredential(String email, String password) {
        // Firebase Auth rejects an empty email or password when this credential is built; this
        // stub accepts any values and compares the password only in check().
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Override
            String identity() {
                return PROVIDER_ID + ":" + email.toLowerCase();
            }

            @Override
            void check(FirebaseUser account) throws FirebaseAuthException {
                if (account == null) {
                    throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record for this email.");
                }
                if (account.password == null || !account.password.equals(password)) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid.");
                }
            }

            @Override
            void applyTo(FirebaseUser user) {
                user.email = email;
                user.providers.add(PROVIDER_ID);
            }
        };
    }

    /** The link must carry the one-time code (oobCode) that a sign-in email holds. */
    public static AuthCredential getCredentialWithLink(String email, String emailLink) {
        // Firebase Auth throws IllegalArgumentException here for a link that is not a sign-in
        // link; this stub builds the credential anyway and rejects it only when identity() runs.
        return new AuthCredential() {
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Override
            public String getSignInMethod() {
                return "emailLink";
            }

            @Override
            String identity() throws FirebaseAuthException {
                if (TextUtils.isEmpty(email) || TextUtils.isEmpty(emailLink)
                        || TextUtils.isEmpty(Uri.parse(emailLink).getQueryParameter("oobCode"))) {
                    throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE", "The sign-in link is invalid.");
                }
                return PROVIDER_ID + ":" + email.toLowerCase();
            }

            @Override
            void applyTo(FirebaseUser user) {
                user.email = email;
                user.providers.add(PROVIDER_ID);
            }
        };
    }
}
