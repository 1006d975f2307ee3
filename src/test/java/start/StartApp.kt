/*
 * Follows the app's own navigation inside one Robolectric test. Each intent's component is loaded
 * as an activity class by name and driven through its lifecycle. The main looper is then idled
 * until the shadow application reports the next started activity. The loop ends at the first
 * screen that starts nothing within ten seconds, or after eight screens, and the last activity
 * built is the one rendered and scanned. Mixpanel is redirected before the stub server and the
 * first screen start.
 */
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.stub.server.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app in Robolectric the way a device would. The manifest's
 * Application (KidsMapApplication) is created by Robolectric; the launcher activity of the manifest
 * is started and every screen the app opens after it is started in turn, against the stand-in back
 * end. The last screen's window is saved as target/start.png and its visible texts are printed.
 * Its name is outside surefire's test patterns, so only `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = StubServer()

    @After
    fun tearDown() {
        server.stop()
        // Koin keeps its context in a process-wide global that outlives this test's application;
        // stopping it lets a later startKoin in the same JVM succeed instead of failing as already
        // started.
        GlobalContext.stopKoin()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as KidsMapApplication
        // Mixpanel is the real SDK: keep it on this machine and offline.
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
        server.start()

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        var hops = 0
        // hops++ is post-increment, so the check sees 0 to 7 and at most eight screens start; a
        // null intent or one without a component ends the loop at once.
        while (intent?.component != null && hops++ < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            println("start: " + type.simpleName)
            // setup() runs create, start, postCreate, resume and visible, so the screen is laid
            // out before the looper is idled.
            activity = Robolectric.buildActivity(type, intent).setup().get()
            intent = awaitNextScreen(app)
        }
        // Throws if the launch intent was null and no screen was ever started.
        val window = activity!!.window.decorView
        // A view not laid out has width or height 0, and createBitmap throws on a zero size;
        // coerceAtLeast(1) avoids that.
        val bitmap = Bitmap.createBitmap(window.width.coerceAtLeast(1), window.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + activity.javaClass.simpleName + " (target/start.png)")
        visibleTexts(window).forEach { println("text: $it") }
    }

    /** Runs the main looper until the app starts another screen (null if none within 10 s). */
    private fun awaitNextScreen(app: KidsMapApplication): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the oldest recorded start, so each found intent is used
            // once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun visibleTexts(view: View): List<String> = when {
        // isShown is false if this view or any ancestor is not VISIBLE or it has no window, so
        // hidden subtrees are skipped whole.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
