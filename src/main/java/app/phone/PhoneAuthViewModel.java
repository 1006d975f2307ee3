package app.phone;

import android.app.Activity;
import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

import app.security.yj_2;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import p6.p_2;

import y9.a0;
import y9.b0_2;
import y9.w0_2;
import y9.z_2;

public class PhoneAuthViewModel extends r4.a_2<PhoneVerification> {
    public String verificationId;
    public a0 forceResendingToken;

    /**
     * Posts a loading state first, then starts verification. With resend true, the token saved by
     * the last code-sent callback forces a new code.
     */
    public void verifyPhoneNumber(Activity activity, String phoneNumber, boolean resend) {
        h4.g_2<PhoneVerification> loading = h4.g_2.b();
        F.j(loading);
        FirebaseAuth auth = H;
        Objects.requireNonNull(auth, "null reference");
        Long timeout = 120L;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Converting seconds to seconds keeps 120 unchanged; the range check below accepts only 0
        // to 120.
        Long timeoutSeconds = timeUnit.convert(timeout.longValue(), timeUnit);
        b0_2 callbacks = new b0_2() {
            @Override
            public void b(String s, a0 resendingToken) {
                PhoneAuthViewModel viewModel = PhoneAuthViewModel.this;
                viewModel.verificationId = s;
                viewModel.forceResendingToken = resendingToken;
                h4.g_2<PhoneVerification> result = h4.g_2.a(new h4.f_2(phoneNumber));
                viewModel.F.j(result);
            }

            @Override
            public void c(z_2 credential) {
                r4.b_2 viewModel = PhoneAuthViewModel.this;
                h4.g_2 result = h4.g_2.c(new PhoneVerification(phoneNumber, credential, true));
                viewModel.F.j(result);
            }

            @Override
            public void d(s9.h e) {
                r4.b_2 viewModel = PhoneAuthViewModel.this;
                h4.g_2 result = h4.g_2.a(e);
                viewModel.F.j(result);
            }
        };
        // Without resend no token is used, so forceResend below is false.
        a0 token = resend ? forceResendingToken : null;
        p_2.j(timeoutSeconds, "You must specify an auto-retrieval timeout; please call #setTimeout()");
        Executor executor = v7.k_2.a;
        if (timeoutSeconds < 0L || timeoutSeconds > 120L) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        p_2.g(phoneNumber, "The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
        p_2.f(phoneNumber);
        long timeoutValue = timeoutSeconds;
        boolean forceResend = token != null;
        // When not forcing a resend, yj_2.c gets the first chance; the request below runs only if
        // it returns false.
        if (forceResend || !yj_2.c(phoneNumber, callbacks, activity, executor)) {
            auth.n.a(auth, phoneNumber, activity, auth.j()).d(new w0_2(auth, phoneNumber, timeoutValue, timeUnit, callbacks, activity, executor, forceResend));
        }
    }

    public PhoneAuthViewModel(Application application) {
        super(application);
    }
}
