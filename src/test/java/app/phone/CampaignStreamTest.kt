/*
 * Drives the in-app campaign stream with fakes. A CampaignService records each fetch and always
 * answers with the same five campaigns, an installations API answers at once, a CampaignCache is
 * backed by a file, and an ImpressionStore already holds one campaign. CampaignStreamManager joins
 * these on a trampoline scheduler, and CallbackDispatcher.apply turns an event name into a
 * Flowable of matching campaigns. The test checks that an event yields its best unseen campaign,
 * that only the first event fetches, and that later events are served from the cache.
 */
package app.phone

import infra.AppTest

import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.installations.InstallationTokenResult
import inapp.CampaignService
import inapp.StreamSchedulers
import inapp.CampaignFetchFlags
import inapp.CampaignStreamManager
import inapp.CampaignCache
import inapp.ImpressionStore
import inapp.ProtoStorageClient
import inappdata.Campaign
import inappdata.CampaignImpressionList
import inappdata.CampaignsResponse
import inappdata.TriggeringCondition
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app campaign stream (CallbackDispatcher.apply) and its trigger predicate (test). */
@RunWith(RobolectricTestRunner::class)
class CampaignStreamTest : AppTest() {
    /**
     * Builds a campaign from its id, test flag, priority and any triggering conditions; the vararg
     * lets the test campaign below be built with none.
     */
    private fun campaign(id: String, test: Boolean, priority: Int, vararg triggers: TriggeringCondition) = Campaign(id, test, priority, triggers.toList())

    @Test
    fun theEventPicksItsUnseenCampaignByPriorityFetchedOnceThenFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val fetches = mutableListOf<List<String>>()
        // Each fetch records the installation id, the token and the ids already shown, so the test
        // can count fetches and see which impressions were sent.
        val service = CampaignService { id, token, impressions ->
            fetches += listOf(id, token) + impressions.campaignIds
            Maybe.just(CampaignsResponse(0L, listOf(
                campaign("seen", false, 0, TriggeringCondition(null, "purchase")),
                campaign("other", false, 1, TriggeringCondition(null, "open")),
                campaign("late", false, 5, TriggeringCondition(null, "purchase")),
                campaign("sale", false, 2, TriggeringCondition(null, "purchase")),
                campaign("fg-test", true, 3))))
        }
        // Both tasks are created already complete, so nothing downstream has to wait for them.
        val installation = object : FirebaseInstallationsApi {
            override fun getId() = Tasks.forResult("fid-1")
            override fun getToken(forceRefresh: Boolean) = Tasks.forResult(InstallationTokenResult("token-1"))
        }
        val cache = CampaignCache().apply { application = app; storage = ProtoStorageClient(app, "fiam_eligible_campaigns_cache_file") }
        // Marks seen as already shown, which keeps it out of the results even though its priority,
        // 0, would otherwise rank it first.
        val impressions = ImpressionStore().apply { setCache(CampaignImpressionList(listOf("seen"))) }
        // The trampoline scheduler runs each step on the calling thread, so the stream's work is
        // done by the time the helper reads its values.
        val manager = CampaignStreamManager(cache, StreamSchedulers(Schedulers.trampoline()), impressions, CampaignFetchFlags(false, false), installation, service)

        fun shown(event: String): List<String> {
            // With 0, apply returns the campaign Flowable for the event; test() subscribes and
            // records what it emits.
            val stream = (CallbackDispatcher(manager, 0).apply(event) as Flowable<*>).test()
            // Idling the main looper runs anything the stream posted there before its values are
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            return stream.values().map { (it as Campaign).campaignId }
        }
        // Worked example: purchase names seen (0), late (5) and sale (2). Seen is already shown,
        // and of the other two the lower number, sale, wins, so exactly one campaign comes out.
        assertEquals(listOf("sale"), shown("purchase"))
        // One fetch so far, sent with fid-1, token-1 and the single stored impression.
        assertEquals(listOf(listOf("fid-1", "token-1", "seen")), fetches)
        // a test campaign always answers the app's foreground event; an event nothing names shows nothing
        assertEquals(listOf("fg-test"), shown("ON_FOREGROUND"))
        assertEquals(emptyList<String>(), shown("close"))
        // Neither the foreground event nor the unknown one fetched again; the response from the
        // first fetch answered both.
        assertEquals(1, fetches.size)
        // the cache file written with the first fetch serves a new cache as well
        cache.cachedResponse = null
        assertEquals(listOf("sale"), shown("purchase"))
        // Still one fetch, so the answer came from storage and not from the service.
        assertEquals(1, fetches.size)
    }
}
