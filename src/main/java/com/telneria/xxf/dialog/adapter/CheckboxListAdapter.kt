/*
 * Shows a list of titled options whose selection is stored in each item's `isSelector` flag. A tap
 * changes that flag in place and restyles the row's views directly, without asking the adapter to
 * rebind. Items marked `isEdit` are drawn in grey with a different icon and cannot be cleared. A
 * tap on one of them always leaves it selected.
 */
package com.telneria.xxf.dialog.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.draredex.baselibrary.UIUtils
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.dialog.entry.CheckboxListItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CheckboxListAdapter : BaseQuickAdapter<CheckboxListItem, MultiBaseViewHolder>(R.layout.adapter_checkbox_list) {
    override fun convert(holder: MultiBaseViewHolder, item: CheckboxListItem) {
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)

        // `isSelector` drives both the icon's visibility and the title colour. Later taps must
        // keep the two in step.
        tv_title.text = CRMDataUtils.transformationNullOrEmpty(item.title)
        holder.setVisible(R.id.iv_icon, item.isSelector)
        holder.setVisible(R.id.old_line_view, item.isOld)
        // The bottom divider is hidden only on the last row. For example, with 5 items the row at
        // position 4 has no divider and positions 0 to 3 do.
        holder.setVisible(R.id.bottom_line_view, holder.layoutPosition != itemCount - 1)

        if (item.isEdit) {
            tv_title.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
            iv_icon.background = UIUtils.getDrawable(R.mipmap.crm_icon_1854)
        } else {
            tv_title.setTextColor(UIUtils.getColor(if (item.isSelector) R.color.crm_color_ff2080ed else R.color.crm_color_ff353839))
            iv_icon.background = UIUtils.getDrawable(R.drawable.crm_schedule_icon_s10)
        }

        // Each bind replaces the root's click listener, so the handler always works on the item
        // now bound to this holder.
        holder.setOnClickListener(R.id.cl_root, object : View.OnClickListener {
            override fun onClick(v: View) {
                /**
                 * 不可编辑选中情况下点击了 还是选中
                 */
                if (!item.isEdit) {
                    // Toggling changes the item object in the data list, so whoever reads the list
                    // later sees the new selection.
                    item.isSelector = !item.isSelector
                    tv_title.setTextColor(UIUtils.getColor(if (item.isSelector) R.color.crm_color_ff2080ed else R.color.crm_color_ff353839))
                    holder.setVisible(R.id.iv_icon, item.isSelector)
                } else {
                    item.isSelector = true
                    tv_title.setTextColor(UIUtils.getColor(R.color.crm_color_ff878e90))
                    holder.setVisible(R.id.iv_icon, item.isSelector)
                }

            }
        })
    }
}
