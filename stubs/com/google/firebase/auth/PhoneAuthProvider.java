// Stand-in for Firebase Auth's PhoneAuthProvider: "sends" a random SMS code locally (kept per
// verification id) and reports the verification state through the callbacks.
package com.google.firebase.auth;

import android.telephony.PhoneNumberUtils;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    /** Verification id -> {phone number, code}. */
    static final Map<String, String[]> SENT = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Runnable report;
        if (options.phoneNumber == null || !options.phoneNumber.startsWith("+")
                || !PhoneNumberUtils.isGlobalPhoneNumber(options.phoneNumber)) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect.");
            report = () -> callbacks.onVerificationFailed(e);
        } else {
            String verificationId = UUID.randomUUID().toString();
            SENT.put(verificationId, new String[]{options.phoneNumber, String.format("%06d", RANDOM.nextInt(1000000))});
            report = () -> callbacks.onCodeSent(verificationId, new ForceResendingToken());
        }
        if (options.activity != null) {
            options.activity.runOnUiThread(report);
        } else {
            report.run();
        }
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
