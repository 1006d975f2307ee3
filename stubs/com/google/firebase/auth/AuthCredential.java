// Stand-in for Firebase Auth's AuthCredential: names a provider and the identity it proves.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public String getSignInMethod() {
        return getProvider();
    }

    /** The identity this credential proves; throws when the credential is rejected. */
    abstract String identity() throws FirebaseAuthException;

    /** Copies what the credential tells about the user (email, phone) onto it. */
    void applyTo(FirebaseUser user) {
    }
}
