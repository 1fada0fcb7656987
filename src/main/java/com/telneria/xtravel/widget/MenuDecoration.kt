package com.telneria.xtravel.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The travel page's menu grids: half of horizontal between neighbouring cells, vertical above every row but the first. */
class MenuDecoration(private val horizontal: Int, private val vertical: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontal / 2
        outRect.right = horizontal / 2
        outRect.top = if (position >= spanCount) vertical else 0
    }
}
