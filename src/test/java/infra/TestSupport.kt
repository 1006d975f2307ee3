/*
 * Shared base classes and helpers for the Robolectric tests. AppTest keeps Mixpanel offline and
 * stops the application's Koin graph after each test. ScreenTest adds a server, a crash collector
 * and the launch path from the landing screen to the main screen. The free functions drive the
 * paused main looper: tapping dispatches real touch events and then idles, and awaitMain
 * alternates idling with short sleeps until background work posts its results.
 */
package infra

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.resource.ApiResource
import app.viewmodel.AuthWithGoogleCollector
import app.viewmodel.UserInfoViewModel
import com.adapty.Adapty
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.kidsmap.mvvm.view.fetch.FetchDataActivity
import com.rentadex.kidsmap.mvvm.view.landing.LandingActivity
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.stub.server.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * A test under the manifest's KidsMapApplication: Mixpanel stays offline on this machine, and the
 * Koin graph that the application started ends with the test.
 */
abstract class AppTest {
    @Before
    fun offlineAnalytics() {
        // Set before each test, ahead of any test code that could trigger tracking.
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(RuntimeEnvironment.getApplication()).setOfflineMode { true }
    }

    @After
    fun stopKoin() = GlobalContext.stopKoin()
}

/** A lifecycle owner the test moves by hand; it starts RESUMED. */
class TestOwner : LifecycleOwner {
    /**
     * Starts RESUMED, so lifecycle-bound collectors run as soon as they are attached, and moving
     * to DESTROYED ends them.
     */
    val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    override fun getLifecycle(): Lifecycle = registry
}

/**
 * Scrolls [view] into sight where a scrolling parent can and taps its centre on the window, as a user
 * does: the touch reaches it only while it lies on screen.
 */
fun tapOnWindow(view: View) {
    // immediate = true scrolls without animation, and idling then lets layout settle before the
    // position is read.
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    shadowOf(Looper.getMainLooper()).idle()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // Dispatched to the root in window coordinates, so hit-testing picks the target, and a view
    // still off screen or covered misses the tap.
    tapAt(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/** A finger down and up at ([x], [y]) in [target]'s own coordinates. */
fun tapAt(target: View, x: Float, y: Float) {
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Both events share one down time and event time, making a tap with no movement.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }
    // View posts its click handling, so idling runs it before the helper returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until [done] holds (work may come from background threads), at most [ms]. */
fun awaitMain(ms: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives background threads time to post, so the default 5000 ms allows at most
        // about a thousand rounds.
        Thread.sleep(5)
    }
    // Checked once more after the loop, so a condition met in the last round still passes.
    assertTrue("condition not reached", done())
}

inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/**
 * A null or failed resource throws with its own text, so the test output shows the error.
 */
fun <T> ApiResource<T>?.data(): T = (this as? ApiResource.Success<T> ?: throw AssertionError(toString())).data

/**
 * A test of the app's screens against the stand-in server. An uncaught crash fails it (Mixpanel's
 * handler would otherwise end the JVM); the main screen (its map tab listens on the app-wide event
 * bus until it is destroyed) and the signed-in user end with it.
 */
abstract class ScreenTest : AppTest() {
    protected var server = StubServer()
    protected var mainScreen: ActivityController<MainActivity>? = null
    private val crashes = mutableListOf<Throwable>()
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startServer() {
        // A crash on any thread is recorded instead of reaching the default handler, and
        // endScreens fails the test on it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
        server.start()
    }

    @After // before AppTest's stopKoin
    fun endScreens() {
        // Destroying the main screen makes its map tab stop listening on the event bus.
        mainScreen?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        Adapty.logout { }
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        // Asserted last, so all the cleanup above runs first.
        assertEquals(listOf<Throwable>(), crashes)
    }

    fun nextScreen(activity: Activity): Intent {
        // Waits for the launch; nextStartedActivity then consumes it, so each intent is returned
        // only once.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    fun signIn(): String {
        val vm: UserInfoViewModel = koin()
        // Collecting runs the sign-in to completion, and the result must then be a Success.
        runBlocking { AuthWithGoogleCollector(vm, "google-id-token-1").collect() }
        return vm.authWithGoogleResult.value.data().uid
    }

    /** A signed-in user starts the launcher; landing opens the fetch screen, which downloads the map and opens Main. */
    fun openMain(): MainActivity {
        signIn()
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        // Each screen is built from the intent the previous one started, as a real launch would
        // be.
        val fetch = Robolectric.buildActivity(FetchDataActivity::class.java, nextScreen(landing)).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, nextScreen(fetch)).setup().also { mainScreen = it }.get()
    }
}
