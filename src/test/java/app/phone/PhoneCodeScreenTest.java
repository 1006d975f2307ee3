/*
 * Runs the confirmation-code screen inside a FragmentActivity. A 60-second countdown ends in a
 * resend link, a resend sends a new code and restarts the countdown, and the edit link leaves the
 * screen by popping the back stack. The main looper is idled so fragment transactions and timer
 * ticks get to run.
 */
package app.phone;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.firebase.ui.auth.data.model.PhoneNumberVerificationRequiredException;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneCodeScreenTest extends AppTest {

    @Test
    public void countdownEndsInAResendLinkThatSendsANewCodeAndRestartsIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubmitConfirmationCodeFragment screen = SubmitConfirmationCodeFragment.newInstance("+886912345678");
        // Added to the back stack so that the edit link has an entry to pop.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen)
                .addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Resend code in 0:60", screen.countdownText.getText().toString());
        // 61 seconds covers the whole 60-second countdown, after which the countdown text hides
        // and the resend link shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, screen.resendButton.getVisibility());
        assertEquals(View.GONE, screen.countdownText.getVisibility());

        // Resending hides the link again, restarts the countdown from 0:60, and reports the new
        // send through the screen's view model.
        screen.resendButton.performClick();
        assertEquals(View.GONE, screen.resendButton.getVisibility());
        assertEquals("Resend code in 0:60", screen.countdownText.getText().toString());
        assertTrue(screen.authViewModel.operation.getValue().getException() instanceof PhoneNumberVerificationRequiredException);

        screen.editPhoneNumber.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No entries left means the screen itself was popped.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
