/*
 * Checks PhoneAuthViewModel's verification flow through its operation LiveData: a first send of a
 * code, a forced resend, a sign-in with a wrong code, and a malformed number.
 */
package app.phone;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.data.model.PhoneNumberVerificationRequiredException;
import com.firebase.ui.auth.data.model.State;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneAuthViewModelTest extends AppTest {

    @Test
    public void sentCodeAsksForVerificationAndAWrongCodeDoesNotSignIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAuthViewModel viewModel = new PhoneAuthViewModel(RuntimeEnvironment.getApplication());

        // false means no forced resend, so this is the first send of a code to the number.
        viewModel.verifyPhoneNumber(activity, "+886912345678", false);

        // A sent code is reported as FAILURE carrying PhoneNumberVerificationRequiredException,
        // which asks for the code to be entered rather than signalling an error.
        assertEquals(State.FAILURE, viewModel.operation.getValue().getState());
        PhoneNumberVerificationRequiredException sent =
                (PhoneNumberVerificationRequiredException) viewModel.operation.getValue().getException();
        assertEquals("+886912345678", sent.getPhoneNumber());
        // Both are kept on the view model: the id for building a credential from the code, the
        // token for a later forced resend.
        assertNotNull(viewModel.verificationId);
        assertNotNull(viewModel.forceResendingToken);

        String firstId = viewModel.verificationId;
        // Forcing a resend replaces the stored verification id with a new one.
        viewModel.verifyPhoneNumber(activity, "+886912345678", true);
        assertTrue(!firstId.equals(viewModel.verificationId));

        // A credential built from the current id and a wrong code does not sign in and fails with
        // invalid credentials.
        assertTrue(FirebaseAuth.getInstance()
                .signInWithCredential(PhoneAuthProvider.getCredential(viewModel.verificationId, "not-the-code"))
                .getException() instanceof FirebaseAuthInvalidCredentialsException);

        // A short number with no country code is refused with invalid credentials instead of
        // leading to a verification request.
        viewModel.verifyPhoneNumber(activity, "0912", false);
        assertTrue(viewModel.operation.getValue().getException() instanceof FirebaseAuthInvalidCredentialsException);
    }
}
