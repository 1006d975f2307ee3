/*
 * Checks PlatformUtils.buildCredential, which turns a signed-in user into a saved Credential
 * holding either a password or an account type, and the toMicros conversion.
 */
package app.security;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformUtilsTest extends AppTest {

    @Test
    public void smartLockCredentialNamesTheEmailWithPasswordOrAccountTypeNeverBoth() {
        // Creating the user also signs it in, so getCurrentUser returns a user with this email.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("mum@example.com", "pw");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // With a non-empty password the credential holds the email and password and leaves the
        // account type null.
        Credential withPassword = PlatformUtils.buildCredential(user, "pw", "https://accounts.google.com");
        assertEquals("mum@example.com", withPassword.getId());
        assertEquals("pw", withPassword.getPassword());
        assertNull(withPassword.getAccountType());

        // An empty password counts as none, so the account type is set instead.
        Credential withAccount = PlatformUtils.buildCredential(user, "", "https://accounts.google.com");
        assertNull(withAccount.getPassword());
        assertEquals("https://accounts.google.com", withAccount.getAccountType());

        // With neither a password nor an account type there is nothing to save, and the result is
        // null.
        assertNull(PlatformUtils.buildCredential(user, null, null));
        // Seconds to microseconds: 5 × 1,000,000 = 5,000,000.
        assertEquals(5_000_000L, PlatformUtils.toMicros(5));
        assertEquals(Long.MAX_VALUE, PlatformUtils.toMicros(9_223_372_036_854L));
    }
}
