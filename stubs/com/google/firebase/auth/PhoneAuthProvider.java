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

    /** Verification id -> {phone number, code, time sent}. */
    static final Map<String, String[]> SENT = new ConcurrentHashMap<>();
    /** Phone number -> the verification id last sent to it. */
    private static final Map<String, String> UNDER_WAY = new ConcurrentHashMap<>();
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
            String verificationId = options.forceResendingToken == null ? UNDER_WAY.get(options.phoneNumber) : null;
            if (verificationId == null || SENT.get(verificationId) == null
                    || System.currentTimeMillis() - Long.parseLong(SENT.get(verificationId)[2]) > options.timeoutSeconds * 1000L) {
                // A new code, unless one for this number is still under way (a forced resend always sends one).
                verificationId = UUID.randomUUID().toString();
                // The code is only kept in SENT and no SMS goes out; onVerificationCompleted is
                // never called, whereas Firebase may verify instantly or auto-retrieve the SMS.
                SENT.put(verificationId, new String[]{options.phoneNumber, String.format("%06d", RANDOM.nextInt(1000000)),
                        String.valueOf(System.currentTimeMillis())});
                UNDER_WAY.put(options.phoneNumber, verificationId);
            }
            String id = verificationId;
            report = () -> callbacks.onCodeSent(id, new ForceResendingToken());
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

    /**
     * Has no onCodeAutoRetrievalTimeOut, which Firebase's callbacks class has and calls when the
     * timeout passes.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
