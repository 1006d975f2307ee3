// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException: a credential that is malformed or does not match.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
