/*
 * Sets each item's offsets from its adapter position and the grid's span count, and treats any
 * non-grid layout as one column. Only items below the first row get a top gap.
 */
package com.garnolio.fj.common.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for grids and lists: [vertical] px between rows and between columns, [edge] px on the
 * outer left and right of a grid.
 */
class SpacesItemDecoration(private val vertical: Int, private val edge: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spanCount = (manager as? GridLayoutManager)?.spanCount ?: 1
        if (position >= spanCount) outRect.top = vertical
        if (spanCount > 1) {
            // position % spanCount treats every item as one span wide.
            val column = position % spanCount
            // Each cell gives up the same width, so the columns stay equal.
            val totalSpace = edge * 2 + vertical * (spanCount - 1)
            val perCell = totalSpace / spanCount
            // Example with 3 columns, edge 10 and vertical 8: totalSpace is 36 and perCell 12.
            // Left and right come out as 10 and 2, then 6 and 6, then 2 and 10, which leaves 8
            // between columns.
            outRect.left = edge + column * (vertical - perCell)
            outRect.right = perCell - outRect.left
        } else {
            outRect.left = edge
            outRect.right = edge
        }
    }
}
