/*
 * Kotlin extensions over Activity and RecyclerView. Bar colours go to ActivityUtils and
 * hideKeyboard goes to ModuleFactory. Two item decorations set the offsets of each item from its
 * adapter position. Every call adds a new decoration, and RecyclerView adds up the offsets of all
 * decorations, so calling one twice doubles the spacing.
 */
package app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.extension.ModuleFactory
import app.core.extension.dpToPx

/** Status and navigation bar colours (colour values) and whether their icons are dark. */
fun Activity.setSystemBarColors(
    statusBarColor: Int,
    isLightStatusBar: Boolean,
    navigationBarColor: Int,
    isLightNavigationBar: Boolean
) = ActivityUtils.setSystemBarColors(this, statusBarColor, isLightStatusBar, navigationBarColor, isLightNavigationBar)

/** Takes the focus off the focused view and hides the soft keyboard. */
fun Activity.hideKeyboard() = ModuleFactory.clearFocus(this)

/** Closes the screen with a fade, the transition it was opened with. */
fun Activity.finishWithTransition() {
    finish()
    // Called right after finish, so the fade replaces the default animation for this close.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/** A vertical list. */
fun RecyclerView.setupLayoutManager() {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
}

/**
 * Spacing (dp) around the rows of a vertical list: [left]/[right] on every row, [top] above the
 * first, [bottom] below the last and [spacing] between rows.
 */
fun RecyclerView.addSpacingDecoration(left: Int, right: Int, top: Int, bottom: Int, spacing: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Offsets are in dp and are converted with dpToPx on each call. last is the adapter's
            // final index, or -1 when there is no adapter.
            val last = (parent.adapter?.itemCount ?: 0) - 1
            outRect.left = context.dpToPx(left)
            outRect.right = context.dpToPx(right)
            // Example with top 16 and spacing 8: row 0 gets 16 dp above it, and every later row
            // gets 8 dp, so rows stand 8 dp apart.
            outRect.top = context.dpToPx(if (position == 0) top else spacing)
            outRect.bottom = if (position == last) context.dpToPx(bottom) else 0
        }
    })
}

/**
 * [px] pixels between the cells of a grid (or the rows of a list), and around the outer cells
 * too when [includeEdges].
 */
fun RecyclerView.addItemSpacing(px: Int, includeEdges: Boolean) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Without a GridLayoutManager, spanCount is 1, so every item falls in column 0 and the
            // decoration spaces list rows.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return
            val column = position % spanCount
            if (includeEdges) {
                // Example with px 30 and three columns: left/right come out as 30/10, 20/20 and
                // 10/30. Each inner gap adds up to 30, and both outer edges get 30.
                outRect.left = px - column * px / spanCount
                outRect.right = (column + 1) * px / spanCount
                if (position < spanCount) outRect.top = px
                outRect.bottom = px
            } else {
                // Example with px 30 and three columns: left/right come out as 0/20, 10/10 and
                // 20/0. That gives 30 between cells and none at the edges, with top space only
                // from the second row on.
                outRect.left = column * px / spanCount
                outRect.right = px - (column + 1) * px / spanCount
                if (position >= spanCount) outRect.top = px
            }
        }
    })
}

