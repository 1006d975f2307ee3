package screens

import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ui.base.BaseActivity
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.component.view.NetworkContentView
import com.rentadex.kidsmap.databinding.ActivityFetchDataBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen on the app's base with the fetch-data layout (a NetworkContentView). */
class NetworkHostActivity : BaseActivity<ActivityFetchDataBinding>()

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication

    @Before
    fun offlineAnalytics() {
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
    }

    @After
    fun tearDown() = GlobalContext.stopKoin()

    @Test
    fun baseActivityInflatesItsBindingAndNetworkContentViewSwitchesAndRetries() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        val view: NetworkContentView = activity.binding.networkContentView
        var retries = 0
        view.setOnRetryClickedListener { retries++ }

        view.showRetry("title", "content")
        assertEquals(NetworkContentView.ContentState.OnRetry, view.state)
        assertEquals(View.VISIBLE, view.viewBinding.llRetry.visibility)
        assertEquals("content", view.viewBinding.tvRetryContent.text.toString())
        // throttle-first: two quick taps are one retry
        view.viewBinding.btnRetry.performClick()
        view.viewBinding.btnRetry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, retries)

        view.showProgress("loading")
        assertEquals(View.VISIBLE, view.viewBinding.llProgress.visibility)
        assertEquals(View.GONE, view.viewBinding.llRetry.visibility)
        view.showContent()
        assertEquals(View.GONE, view.visibility)

        // back on the task root closes the screen
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chromeCustomTabOpensTheUrlAndClosesOnBack() {
        val url = "http://127.0.0.1:18080/terms"
        val intent = Intent(app, ChromeCustomTabActivity::class.java).putExtra("intent_url", url)
        // no Chrome here: the custom-tabs service cannot be bound
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = Robolectric.buildActivity(ChromeCustomTabActivity::class.java, intent).setup().get()

        val opened = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
