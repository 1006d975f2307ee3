/*
 * Starts Firebase phone-number verification and reports each stage through the inherited operation
 * holder. It posts Loading when a request begins, a failure carrying
 * PhoneNumberVerificationRequiredException once a code is sent, success with a PhoneVerification
 * when verification completes automatically, and a failure on errors. onCodeSent stores
 * verificationId and forceResendingToken, and a later call with resend true reuses that token to
 * force a new SMS.
 */
package app.phone;

import android.app.Activity;
import android.app.Application;

import com.firebase.ui.auth.data.model.PhoneNumberVerificationRequiredException;
import com.firebase.ui.auth.data.model.Resource;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;


import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;



public class PhoneAuthViewModel extends viewmodel.AuthViewModelBase<PhoneVerification> {
    /**
     * Set by onCodeSent and null until a code has been sent.
     */
    public String verificationId;
    /**
     * Used only when verifyPhoneNumber is called with resend true; before the first code is sent
     * it is null, so a resend then runs as a plain request.
     */
    public PhoneAuthProvider.ForceResendingToken forceResendingToken;

    public void verifyPhoneNumber(Activity activity, String phoneNumber, boolean resend) {
        Resource<PhoneVerification> loading = Resource.forLoading();
        operation.setValue(loading);
        FirebaseAuth auth = this.auth;
        Objects.requireNonNull(auth, "null reference");
        Long timeout = 120L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Converting SECONDS to SECONDS leaves 120 unchanged, so the range check below always
        // passes.
        Long timeoutSeconds = timeUnit.convert(timeout.longValue(), timeUnit);
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken resendingToken) {
                PhoneAuthViewModel viewModel = PhoneAuthViewModel.this;
                viewModel.verificationId = verificationId;
                viewModel.forceResendingToken = resendingToken;
                // Observers get the sent-code case as a failure whose exception carries the
                // number, not as a success.
                Resource<PhoneVerification> result = Resource.forFailure(new PhoneNumberVerificationRequiredException(phoneNumber));
                viewModel.operation.setValue(result);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                viewmodel.OperableViewModel<PhoneVerification> viewModel = PhoneAuthViewModel.this;
                // true records that the credential arrived without the user typing a code.
                Resource<PhoneVerification> result = Resource.forSuccess(new PhoneVerification(phoneNumber, credential, true));
                viewModel.operation.setValue(result);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                viewmodel.OperableViewModel<PhoneVerification> viewModel = PhoneAuthViewModel.this;
                Resource<PhoneVerification> result = Resource.forFailure(e);
                viewModel.operation.setValue(result);
            }
        };
        // Without resend, the token is dropped even if one is saved.
        PhoneAuthProvider.ForceResendingToken token = resend ? forceResendingToken : null;
        Preconditions.checkNotNull(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Executor executor = TaskExecutors.MAIN_THREAD;
        // The accepted range is 0 to 120 seconds inclusive.
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        // A null or empty phoneNumber throws IllegalArgumentException here, after Loading has
        // already been posted.
        Preconditions.checkNotEmpty(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        Preconditions.checkNotEmpty(phoneNumber);
        long timeoutValue = timeoutSeconds;
        boolean forceResend = token != null;
        // PhoneAuthProvider joins a verification of the same number already under way, unless a
        // resend is forced with the token.
        PhoneAuthOptions.Builder options = PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phoneNumber)
                .setTimeout(timeoutValue, timeUnit).setActivity(activity).setCallbacks(callbacks);
        if (forceResend) {
            options.setForceResendingToken(token);
        }
        // Returns at once; results arrive later through the callbacks.
        PhoneAuthProvider.verifyPhoneNumber(options.build());
    }

    public PhoneAuthViewModel(Application application) {
        super(application);
    }
}
