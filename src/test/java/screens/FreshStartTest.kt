package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.map.HomeFragment
import app.preschool.list.HomeBannerAdapter
import app.viewmodel.AuthWithGoogleCollector
import app.viewmodel.UserInfoViewModel
import billing2.BillingCenter
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.mvvm.view.daltenix.DalteNixDetailActivity
import com.rentadex.kidsmap.mvvm.view.fetch.FetchDataActivity
import com.rentadex.kidsmap.mvvm.view.landing.LandingActivity
import com.rentadex.kidsmap.mvvm.view.login.LoginActivity
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.kidsmap.mvvm.view.payment.PaymentActivity
import com.rentadex.stub.server.StubServer
import dialogs.AnnouncementDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** The jobs a new user reaches from the start, against the stand-ins' own data files (seed, paywalls, remote config). */
@RunWith(RobolectricTestRunner::class)
class FreshStartTest {
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication
    private val server = StubServer()
    // the map tab listens on the app-wide event bus until its screen is destroyed
    private var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
        server.start()
    }

    @After
    fun tearDown() {
        mainScreen?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        GlobalContext.stopKoin()
        server.stop()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("condition not reached", done())
    }

    private fun nextScreen(activity: Activity): Intent {
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launchShowsTheHomeTabWithTheBannerAdAndTheFilesAnnouncementAndBanners() {
        runBlocking { AuthWithGoogleCollector(UserInfoViewModel(), "google-id-token-1").collect() }
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val fetch = Robolectric.buildActivity(FetchDataActivity::class.java, nextScreen(landing)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextScreen(fetch)).setup().also { mainScreen = it }.get()
        val ad = main.binding.llAdView
        awaitMain { ad.childCount == 1 && ad.getChildAt(0).height > 0 }
        // a user without premium gets the 50 dp banner under the tabs, and the home tab keeps the rest
        assertEquals((50 * main.resources.displayMetrics.density).toInt(), ad.getChildAt(0).height)
        assertTrue(main.binding.fragmentContainerView.height > 0)
        assertTrue(main.binding.bottomNavView.bottom <= (main.binding.bottomNavView.parent as View).height)

        val announcement = main.supportFragmentManager.fragments.filterIsInstance<AnnouncementDialog>().single()
        assertEquals("New fee slips are in", announcement.binding.tvTitle.text.toString())
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val banners = home.binding.homeBannerView.findViewById<ViewPager2>(R.id.vp2Banner)!!.adapter as HomeBannerAdapter
        awaitMain { banners.itemCount == 2 }
        assertEquals(listOf("http://127.0.0.1:18080/pages/feedback", "http://127.0.0.1:18080/pages/share"), banners.items.map { it.url })
        assertEquals(View.VISIBLE, home.binding.homeBannerView.visibility)
    }

    @Test
    fun paymentListsTheCampaignPlansOfTheFilesAndATappedPlanIsNotPaid() {
        // the landing screen takes the campaign id from the remote config (signed out, it then opens login)
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        val payment = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        awaitMain { payment.subscriptionAdapter.itemCount == 3 && payment.binding.rvSubscription.childCount == 3 }
        assertEquals("Winter offer: a year for less", payment.binding.tvCampaignTitle.text.toString())
        val plans = payment.subscriptionAdapter.currentList
        assertEquals(listOf("NT$75", "NT$190", "NT$590"), plans.map { it.campaignLocalizedPrice })
        assertEquals(listOf("NT$120", "NT$360", "NT$1,440"), plans.map { it.originalLocalizedPrice })

        payment.binding.rvSubscription.getChildAt(0).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == payment.getString(R.string.error_place_purchase) }
        assertFalse(runBlocking { GlobalContext.get().get<BillingCenter>().isPremiumUser() })
    }

    @Test
    fun aCommentCarriesTheNameOfTheGoogleAccount() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnGoogleSignIn.performClick()
        val claims = Base64.getUrlEncoder().encodeToString("""{"sub":"google-user-7","name":"Lin Mei"}""".toByteArray())
        val account = Intent().putExtra("id", "google-user-7").putExtra("idToken", "e30.$claims.")
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivity, Activity.RESULT_OK, account)
        awaitMain { FirebaseAuth.getInstance().currentUser != null }

        val intent = Intent(app, DalteNixDetailActivity::class.java).putExtra("intent_id", "pb-002")
        val detail = Robolectric.buildActivity(DalteNixDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.commentAdapter.snapshot().items.size == 1 }
        detail.binding.etComment.setText("Bright pictures")
        detail.binding.tvIconSend.performClick()
        awaitMain { detail.commentAdapter.snapshot().items.size == 2 }
        assertEquals("Lin Mei", detail.commentAdapter.snapshot().items.first().user.name)
    }
}
