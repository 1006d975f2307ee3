package infra

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.mixpanel.android.mpmetrics.MPConfig
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A test under the manifest's KidsMapApplication: Mixpanel stays offline on this machine, and the
 * Koin graph that the application started ends with the test.
 */
abstract class AppTest {
    @Before
    fun offlineAnalytics() {
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setOfflineMode { true }
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()
}

/** A lifecycle owner the test moves by hand; it starts RESUMED. */
class TestOwner : LifecycleOwner {
    val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override fun getLifecycle(): Lifecycle = registry
}

/** Runs the main looper until [done] holds (work may come from background threads), at most 3 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 3000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    assertTrue("condition not reached", done())
}
