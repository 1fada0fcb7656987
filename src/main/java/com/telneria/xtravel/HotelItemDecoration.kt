package com.telneria.xtravel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slutils.PixUtils

/** The hotel recommendations: an 8 dp gap above every row but the first, as the page's other lists. */
class HotelItemDecoration : RecyclerView.ItemDecoration() {
    private val borderSize = PixUtils.dp2px(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) 0 else borderSize
    }
}
