/*
 * A Robolectric test of EmailLinkSaveListener against a real EmailLinkViewModel and the
 * application's SharedPreferences. A completed task must store the email, the anonymous user id
 * and the session id under FirebaseUI's email-link keys, and publish a success holding the email.
 * A failed task must publish a failure that carries the task's own exception.
 */
package app.emaillink;

import infra.AppTest;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.data.model.State;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailLinkSaveListenerTest extends AppTest {

    @Test
    public void sentLinkSavesTheSessionAndReportsTheEmailAndAFailedSendReportsTheError() {
        Application app = RuntimeEnvironment.getApplication();
        EmailLinkViewModel viewModel = new EmailLinkViewModel(app);

        // Tasks.forResult gives a task that is already complete, so onComplete can be called
        // directly without running the looper.
        new EmailLinkSaveListener(viewModel, "kid@example.com", "session-1", "anon-1").onComplete(Tasks.forResult(null));

        // Mode 0 is Context.MODE_PRIVATE; the file and key names must match the ones the listener
        // writes.
        SharedPreferences prefs = app.getSharedPreferences("com.firebase.ui.auth.util.data.EmailLinkPersistenceManager", 0);
        assertEquals("kid@example.com", prefs.getString("com.firebase.ui.auth.data.client.email", null));
        assertEquals("anon-1", prefs.getString("com.firebase.ui.auth.data.client.auid", null));
        assertEquals("session-1", prefs.getString("com.firebase.ui.auth.data.client.sid", null));
        assertEquals(State.SUCCESS, viewModel.operation.getValue().getState());
        assertEquals("kid@example.com", viewModel.operation.getValue().getValue());

        IllegalStateException error = new IllegalStateException("not sent");
        // The same view model is reused, so this failure replaces the success checked above; the
        // null ids are never read here.
        new EmailLinkSaveListener(viewModel, "kid@example.com", null, null).onComplete(Tasks.forException(error));
        assertEquals(State.FAILURE, viewModel.operation.getValue().getState());
        assertEquals(error, viewModel.operation.getValue().getException());
    }
}
