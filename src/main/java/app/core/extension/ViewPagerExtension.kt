/*
 * Advances a ViewPager2 one page at a time on a timer, only while the lifecycle is resumed, and
 * wraps from the last page back to the first.
 */
package app.core.extension

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun autoScroll(
    viewPager: ViewPager2,
    scope: LifecycleCoroutineScope,
    delayMs: Long
): Job = scope.launchWhenResumed {
    while (isActive) {
        scrollIndefinitely(viewPager, delayMs)
    }
}

suspend fun scrollIndefinitely(viewPager: ViewPager2, delayMs: Long) {
    delay(delayMs)
    val itemCount = viewPager.adapter?.itemCount ?: 0
    val lastIndex = if (itemCount > 0) itemCount - 1 else 0
    // With 3 items, pages go 0, 1, 2, 0; with no adapter or no items, lastIndex falls back to 0.
    val next = if (viewPager.currentItem != lastIndex) viewPager.currentItem + 1 else 0
    viewPager.setCurrentItem(next, true)
}

// The login screen's name for autoScroll
fun ViewPager2.startAutoScroll(scope: LifecycleCoroutineScope, delayMs: Long) = autoScroll(this, scope, delayMs)
