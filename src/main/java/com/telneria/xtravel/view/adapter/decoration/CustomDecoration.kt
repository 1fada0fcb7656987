package com.telneria.xtravel.view.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The gap between the cards of a travel list: [spacing] between columns and below each row. */
class CustomDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = if (position < 0) 0 else position % spans
        outRect.left = column * spacing / spans
        outRect.right = spacing - (column + 1) * spacing / spans
        outRect.bottom = spacing
    }
}
