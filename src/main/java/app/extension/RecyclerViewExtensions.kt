/*
 * Sets a RecyclerView up as a vertical list and spaces its rows through an item decoration keyed
 * on each view's adapter position.
 */
package app.extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical linear layout for a plain list.
 */
fun RecyclerView.setupLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

/**
 * Leaves spacePx between rows; with includeEdges also above the first row, below the last and on
 * both sides.
 */
fun RecyclerView.addItemSpacing(spacePx: Int, includeEdges: Boolean) {
    // Each call adds another decoration, and RecyclerView sums their offsets, so calling twice
    // doubles the spacing.
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            // With spacePx 16, three items and no edges, row 0 gets top 0 and bottom 8, row 1 gets
            // 8 and 8, and row 2 gets 8 and 0, so each gap is 16. An odd 15 halves to 7, leaving
            // gaps of 14.
            outRect.top = if (position == 0 && !includeEdges) 0 else if (position == 0) spacePx else spacePx / 2
            outRect.bottom = if (position == last && includeEdges) spacePx else if (position == last) 0 else spacePx / 2
            if (includeEdges) {
                outRect.left = spacePx
                outRect.right = spacePx
            }
        }
    })
}
