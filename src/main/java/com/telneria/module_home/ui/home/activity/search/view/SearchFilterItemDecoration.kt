package com.telneria.module_home.ui.home.activity.search.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal filter chips above the search results: a gap between chips and the
 * same margin at both ends of the row.
 */
class SearchFilterItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) gap else gap / 2
        outRect.right = if (position == last) gap else gap / 2
    }

    companion object {
        private const val GAP_DP = 12
    }
}
