/*
 * Binds a row of department tips in which the first entry shows only its name, and each later
 * entry shows an arrow plus the name and user count in full-width parentheses.
 */
package com.telneria.xxf.mainTab.bookpick.adapter

import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainTab.bookpick.entry.DepartListData
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class DepartTipAdapter : BaseQuickAdapter<DepartListData, MultiBaseViewHolder>(R.layout.crm_adapter_addressbook_depart_tip_item) {

    override fun convert(holder: MultiBaseViewHolder, departListData: DepartListData) {

        holder.setGone(R.id.tv_arrow, holder.adapterPosition != 0)
        val tvTitle = holder.getView<TextView>(R.id.tv_tip_title)

        if (holder.adapterPosition != 0) {
            tvTitle.text = departListData.departmentName + "（" + departListData.userNum + "）"
        } else {
            tvTitle.text = departListData.departmentName
        }

        // Only the last tip is disabled; with three tips, positions 0 and 1 stay enabled and
        // position 2 does not.
        tvTitle.isEnabled = holder.adapterPosition != data.size - 1

        holder.addOnClickListener(R.id.tv_tip_title)
    }
}
