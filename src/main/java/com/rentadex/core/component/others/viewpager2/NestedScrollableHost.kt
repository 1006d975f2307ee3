/*
 * Lets a scrollable first child inside a ViewPager2 keep drags along the pager's axis while it can
 * still scroll that way. On down and move events it finds the nearest ViewPager2 ancestor and
 * checks the child's scroll range. It then switches requestDisallowInterceptTouchEvent on its
 * parent, and never consumes an event itself.
 */
package com.rentadex.core.component.others.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartX = 0f
    private var touchStartY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    /**
     * Climbs the parent chain to the nearest ViewPager2; a parent that is not a View makes the
     * cast fail and yields null.
     */
    private val parentViewPager: ViewPager2? get() {
        var view = try {
            parent as View
        } catch (_: Exception) { null }

        while (view != null && view !is ViewPager2) {
            view = try {
                view.parent as View
            } catch (_: Exception) { null }
        }

        return view as? ViewPager2
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving +30 px drags content back toward its start, so the sign is flipped and
        // direction -1 is asked of the child.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation ?: return super.onInterceptTouchEvent(e)
        // Intervenes only when the child can scroll at least one way on the pager's axis.
        if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = e.x
                    touchStartY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - touchStartX
                    val dy = e.y - touchStartY
                    val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    // Motion on the pager's axis counts half. In a horizontal pager, dx 40 and dy
                    // 30 give 20 against 30, so the parent may intercept. dx 80 and dy 30 give 40
                    // against 30, so the child keeps the gesture while it can scroll in dx's
                    // direction.
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                    // Nothing changes until the scaled movement passes the touch slop.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx) || !canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)
    }
}
