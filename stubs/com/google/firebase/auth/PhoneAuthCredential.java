// Stand-in for Firebase Auth's PhoneAuthCredential: a verification id with the SMS code sent for it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    public String getSmsCode() {
        return smsCode;
    }

    @Override
    String identity() throws FirebaseAuthException {
        // The code is checked against the local SENT table; Firebase checks it on its server.
        String[] sent = PhoneAuthProvider.SENT.get(verificationId);
        if (sent == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid.");
        }
        if (!sent[1].equals(smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid.");
        }
        return PhoneAuthProvider.PROVIDER_ID + ":" + sent[0];
    }

    @Override
    void applyTo(FirebaseUser user) {
        user.phoneNumber = PhoneAuthProvider.SENT.get(verificationId)[0];
        user.providers.add(PhoneAuthProvider.PROVIDER_ID);
    }
}
