// Stand-in for Firebase Auth's AuthCredential: names a provider and the identity it proves.
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();

    public String getSignInMethod() {
        return getProvider();
    }

    /** The identity this credential proves; throws when the credential is rejected. */
    abstract String identity() throws FirebaseAuthException;

    /** Checks the credential against the account it names, or, with none, whether it may create one. */
    void check(FirebaseUser account) throws FirebaseAuthException {
    }

    /** Copies what the credential tells about the user (email, phone) onto it. */
    void applyTo(FirebaseUser user) {
    }
}
