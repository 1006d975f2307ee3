package infra

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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
