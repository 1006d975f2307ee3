package app.sync;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.firebase.ui.auth.data.model.State;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import app.emaillink.EmailLinkSignInViewModel;
import inapp.Clock;
import inapp.ImpressionStore;
import inapp.MetricsLogger;
import inapp.RateCounter;
import inapp.RateLimiter;
import inappdata.CampaignImpression;
import inappdata.CampaignImpressionList;
import inappmodel.RateLimit;
import io.reactivex.Completable;
import message.Message;
import persistence.SqliteEventStore;
import viewmodel.SignInViewModelBase;

@RunWith(RobolectricTestRunner.class)
public class ResultForwarderTest extends AppTest {

    @Test
    public void validatedEmailLinkEndsAsAMergeConflictCarryingTheCredential() {
        EmailLinkSignInViewModel viewModel = new EmailLinkSignInViewModel(RuntimeEnvironment.getApplication());
        AuthCredential credential = EmailAuthProvider.getCredentialWithLink("kid@example.com", "https://127.0.0.1/link");

        new ResultForwarder(viewModel, credential, 1).onSuccess(null);

        assertEquals(State.FAILURE, viewModel.operation.getValue().getState());
        SignInViewModelBase.MergeConflictException e =
                (SignInViewModelBase.MergeConflictException) viewModel.operation.getValue().getException();
        assertSame(credential, e.response.getCredentialForLinking());
    }

    @Test
    public void impressionIsWrittenThenCachedAndLoggedWhileOnlyCountersInTheirWindowPass() throws Exception {
        Clock clock = new Clock() {
            @Override
            public long now() {
                return 1000L;
            }
        };

        ImpressionStore store = new ImpressionStore();
        CampaignImpressionList shown = new CampaignImpressionList(Collections.singletonList("c1"));
        Completable write = (Completable) new ResultForwarder(store, new CampaignImpression("c2"), 0).apply(shown);
        assertNull(store.getCache());
        write.blockingAwait();
        assertEquals(Arrays.asList("c1", "c2"), store.getCache().getCampaignIds());
        assertEquals(Collections.singletonList("c1"), shown.getCampaignIds());

        RateLimit limit = new RateLimit("IMPRESSIONS", 1, 500L);
        ResultForwarder inWindow = new ResultForwarder(new RateLimiter(clock), limit, 0);
        assertTrue(inWindow.test(new RateCounter(1, 600L)));
        assertFalse(inWindow.test(new RateCounter(1, 400L)));

        SqliteEventStore events = new SqliteEventStore();
        MetricsLogger logger = new MetricsLogger(new EngagementTransport(events), clock);
        new ResultForwarder(logger, new Message("c2", "Hello"), 2).onSuccess("install-1");
        // campaign id (1), installation id (2), time 1000 (3), impression event type (4) in wire form
        assertEquals("\n\u0002c2\u0012\u0009install-1\u0018\u00e8\u0007\u0020\u0001",
                new String((byte[]) events.pendingEvents.get(0), StandardCharsets.ISO_8859_1));
    }
}
