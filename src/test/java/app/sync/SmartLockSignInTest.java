/*
 * Tests sign-in from a saved credential through CredentialSignInHandler, and a rate-limit update
 * through CredentialCallback. The first test saves a credential in a CredentialsClient, starts the
 * handler and idles the main looper so the sign-in completes. It then repeats with a wrong
 * password to see the handler fail, stay signed out and drop the credential. The second test
 * checks that a limit hit increments a new state and leaves the original as it was.
 */
package app.sync;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.State;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import inapp.RateCounter;
import inapp.RateLimitState;
import inappmodel.RateLimit;

@RunWith(RobolectricTestRunner.class)
public class SmartLockSignInTest extends AppTest {

    @Test
    public void savedCredentialSignsInAndARejectedOneIsDeletedBeforeFallingBack() {
        Application app = RuntimeEnvironment.getApplication();
        // Signing out after creating the user means any later signed-in user must come from the
        // saved credential.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("parent@example.com", "right");
        FirebaseAuth.getInstance().signOut();
        CredentialsClient client = new CredentialsClient();
        // Only the email and password are set; the other fields are null.
        client.save(new Credential("parent@example.com", null, null, null, "right", null, null, null));

        CredentialSignInHandler handler = new CredentialSignInHandler(app);
        handler.start();
        // Idling the main looper runs the sign-in work before the operation is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.SUCCESS, handler.operation.getValue().getState());
        assertEquals("parent@example.com", handler.operation.getValue().getValue().getEmail());
        assertEquals("parent@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        FirebaseAuth.getInstance().signOut();
        client.save(new Credential("parent@example.com", null, null, null, "stale", null, null, null));
        handler.start();
        shadowOf(Looper.getMainLooper()).idle();
        // A rejected credential ends as FAILURE with a FirebaseUiException and no signed-in user.
        assertEquals(State.FAILURE, handler.operation.getValue().getState());
        assertTrue(handler.operation.getValue().getException() instanceof FirebaseUiException);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A new request now fails, so the rejected credential is no longer stored.
        assertTrue(client.request(new CredentialRequest(true)).getException() != null);
    }

    @Test
    public void rateLimitHitIncrementsOnlyThatLimitersCounter() {
        RateLimitState state = new RateLimitState();
        RateLimit limit = new RateLimit("IMPRESSIONS", 1, 86_400_000L);
        // Worked example: a counter at 2 becomes 3 and keeps its start time of 100 in the returned
        // state.
        RateLimitState updated = (RateLimitState) new CredentialCallback(state, limit, 0).apply(new RateCounter(2, 100));
        assertEquals(3, updated.getLimits().get("IMPRESSIONS").getValue());
        assertEquals(100, updated.getLimits().get("IMPRESSIONS").getStartTimeEpoch());
        // The state passed in stays empty, because apply returns a new state.
        assertTrue(state.getLimits().isEmpty());
    }
}
