/*
 * Lists ProvinceCity names as a single choice. The row whose layout position equals
 * mSelectPosition shows a selected label and an indicator line, and setSelectPosition moves that
 * mark.
 */
package com.telneria.core.ui.job.adapter

import android.view.View
import android.widget.TextView
import com.telneria.core.R
import com.telneria.core.model.job.ProvinceCity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProvinceAdapter(province: MutableList<ProvinceCity>) :BaseQuickAdapter<ProvinceCity, BaseViewHolder>(R.layout.item_province,province) {

    /**
     * Defaults to 0, so the first province is marked until setSelectPosition is called.
     */
    private var mSelectPosition = 0

    override fun convert(holder: BaseViewHolder, item: ProvinceCity) {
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
     * Notifies the previous index first, then stores and notifies the new one, so both rows rebind
     * against the updated value.
     */
    fun setSelectPosition(position: Int){
        notifyItemChanged(mSelectPosition)
        mSelectPosition = position
        notifyItemChanged(position)
    }
}
