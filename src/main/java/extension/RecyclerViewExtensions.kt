/*
 * RecyclerView helpers that set a vertical linear layout and add item spacing converted from dp to
 * pixels.
 */
package extension

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list.
 */
fun RecyclerView.initLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

/**
 * spacing (dp) between the items, and the insets (dp) around the whole list.
 */
fun RecyclerView.addSpacingDecoration(spacing: Int, left: Int, top: Int, right: Int, bottom: Int) {
    val density = resources.displayMetrics.density
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val last = (parent.adapter?.itemCount ?: 0) - 1
            outRect.left = (left * density).toInt()
            outRect.right = (right * density).toInt()
            // The first item gets the top inset and every other item the spacing above it; for
            // example, top 12 and spacing 8 at density 2 give 24px, then 16px.
            outRect.top = ((if (position == 0) top else spacing) * density).toInt()
            // Only the last item gets a bottom inset; the conversion truncates, so 3dp at density
            // 1.5 becomes 4px.
            outRect.bottom = if (position == last) (bottom * density).toInt() else 0
        }
    })
}
