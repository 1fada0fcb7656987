/*
 * Splits the spacing across each row by column, so every cell gives up the same total width and
 * the gaps stay equal. The top and bottom offsets depend on whether a cell is in the first row.
 */
package com.telneria.xtravel.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of spacing between the cells of a grid of spanCount columns, and at its edges when includeEdge. */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For example, with spanCount 3, spacing 30 and edges on, the left and right offsets for
        // columns 0, 1 and 2 are 30 and 10, 20 and 20, then 10 and 30. Every gap and each edge is
        // 30. With edges off they are 0 and 20, 10 and 10, then 20 and 0.
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
