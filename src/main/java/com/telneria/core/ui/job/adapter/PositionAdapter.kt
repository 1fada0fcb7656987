/*
 * Lists Position names as a single choice. The row at mSelectPosition gets a selected label and a
 * visible indicator line, and setSelectPosition redraws the old row and the new one.
 */
package com.telneria.core.ui.job.adapter

import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.job.Position
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PositionAdapter(data: MutableList<Position>) :BaseQuickAdapter<Position, BaseViewHolder>(R.layout.item_province,data) {

    /**
     * Starts at 0, so the first row shows as selected before any call.
     */
    private var mSelectPosition = 0

    override fun convert(holder: BaseViewHolder, item: Position) {
        val text = holder.getView<TextView>(R.id.tv_province)
        text.text=item.name
        if (holder.layoutPosition == mSelectPosition) {
            text.isSelected = true
            holder.getView<View>(R.id.line_province).visibility = View.VISIBLE
        } else {
            text.isSelected = false
            holder.getView<View>(R.id.line_province).visibility = View.GONE
        }
    }

    /**
     * The old index is notified before it is overwritten; when that row rebinds it no longer
     * matches mSelectPosition and clears.
     */
    fun setSelectPosition(position: Int){
        notifyItemChanged(mSelectPosition)
        mSelectPosition = position
        notifyItemChanged(position)
    }
}
