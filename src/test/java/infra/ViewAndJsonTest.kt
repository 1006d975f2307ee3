/*
 * Tests the shared helpers one at a time under Robolectric: the shared Moshi instance and pretty
 * JSON writer, the long-click callback flow, the click continuations, the throttle-first operator
 * and one step of the banner auto-scroll. Each test drives its helper with a real Activity and
 * views or with plain flows. Where the helper posts work, the test runs the main looper; where it
 * suspends, the test yields the single runBlocking thread. Each test then asserts the values or
 * counts it observed.
 */
package infra

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.extension.JsonUtils
import app.core.extension.OnClickContinuation
import app.core.extension.OnLongClickContinuation
import app.core.extension.ThrottleFirstContinuation
import app.core.extension.scrollIndefinitely
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.viewevents.ViewLongClickFlow
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ViewAndJsonTest : AppTest() {

    /**
     * Kotlin data class with a default for amount, so decoding JSON that omits amount shows
     * whether the adapter honours constructor defaults.
     */
    data class Slip(val title: String, val amount: Int = 7)

    @Test
    fun sharedMoshiReadsKotlinClassesAndPrettyJsonFallsBackToEmpty() {
        /**
         * Only title is in the JSON, so Slip("June", 7) comes out only if the shared Moshi can
         * build adapters for Kotlin classes that fill the missing amount from its default.
         */
        val slip = JsonUtils.moshi.adapter(Slip::class.java).fromJson("""{"title":"June"}""")
        assertEquals(Slip("June", 7), slip)
        /**
         * toJson pretty-prints with newlines and a four-space indent, so the one-entry map becomes
         * three lines.
         */
        assertEquals("{\n    \"a\": 1\n}", JsonUtils.toJson(mapOf("a" to 1)))
        // a platform class has no adapter: the failure gives ""
        assertEquals("", JsonUtils.toJson(Date()))
        /**
         * The expected name is the bare Slip, with no enclosing ViewAndJsonTest or package in
         * front.
         */
        assertEquals("Slip", JsonUtils.simpleNameOf(slip!!))
    }

    @Test
    fun longClicksFlowWhileCollectedAndTheListenerGoesAtCancel() = runBlocking {
        // setup() takes the activity through create, start and resume, so the view set below sits
        // in a live window when it is long-clicked.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        activity.setContentView(view)
        var count = 0
        // UNDISPATCHED runs the collector at once on this thread up to its first suspension, so
        // the long-click listener exists before the first performLongClick. With the default
        // start, runBlocking would only begin the collector at its next suspension.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            // ViewLongClickFlow gets the callbackFlow's producer scope, and each long click it
            // sends through that scope adds one to count.
            callbackFlow<Unit> { view.ViewLongClickFlow(this) }.collect { count++ }
        }
        // Each yield hands the one runBlocking thread to the collector: first so it is waiting,
        // then so it takes the sent click, then so the cancellation completes.
        yield()
        // true means a listener handled the long click.
        assertTrue(view.performLongClick())
        yield()
        job.cancel()
        yield()
        // The count stays at 1 and the next long click goes unhandled, which holds only if
        // cancelling the collector also removed the listener from the view.
        assertEquals(1, count)
        assertFalse(view.performLongClick())
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun clickBodiesRunTheirActionsOncePerClick() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        val button = View(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field, 200, 100)
            addView(button, 200, 100)
        })
        // Runs the main looper's pending tasks so the layout started by setContentView is done
        // before the click bodies run against the views.
        shadowOf(Looper.getMainLooper()).idle()
        var clicks = 0
        var longClicks = 0
        // The continuation objects are cast to suspend functions of Unit and called directly, once
        // each, as a click flow's collector would call them per value. Each call must run its
        // action exactly once.
        val onClick = OnClickContinuation(true, button, { clicks++; Unit }, null) as suspend (Unit) -> Unit
        val onLongClick = OnLongClickContinuation({ longClicks++; Unit }, null) as suspend (Unit) -> Unit
        onClick(Unit)
        onLongClick(Unit)
        assertEquals(1, clicks)
        assertEquals(1, longClicks)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun throttleFirstDropsValuesInsideTheWindow() = runBlocking {
        // 1 and 2 arrive together, then 300 ms pass before 3 and 4. With a 200 ms window, 1 opens
        // a window that drops 2. By the time 3 arrives that window is over, so 3 passes and opens
        // a new window that drops 4. The result is [1, 3].
        val upstream = flow { emit(1); emit(2); delay(300); emit(3); emit(4) }
        // The continuation is called with this flow's collector, so whatever it emits becomes the
        // throttled flow's values. The cast widens the upstream to Flow<Any> to match its
        // parameter.
        val throttled = flow<Any> { ThrottleFirstContinuation(upstream as kotlinx.coroutines.flow.Flow<Any>, 200)(this) }
        assertEquals(listOf<Any>(1, 3), throttled.toList())
    }

    @Test
    fun bannerMovesToTheNextPageAndWraps() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        // Three full-size empty pages give the pager something to page through, so wrapping
        // becomes visible after index 2.
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        activity.setContentView(pager)
        val selected = mutableListOf<Int>()
        // Every selection is recorded, including the pager's own first select of page 0 at layout,
        // before the loop runs.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { selected += position }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // one step of the auto-scroll loop: wait, then the next page, wrapping after the last
        val pages = mutableListOf<Int>()
        // runBlocking gives scrollIndefinitely a coroutine to suspend in, and the 1 ms wait keeps
        // each step short. Starting from page 0, three steps give 1, 2 and then 0, because the
        // adapter has 3 items.
        runBlocking {
            repeat(3) {
                scrollIndefinitely(pager, 1L)
                pages += pager.currentItem
            }
        }
        assertEquals(listOf(0, 1, 2, 0), selected)
        assertEquals(listOf(1, 2, 0), pages)
    }
}
