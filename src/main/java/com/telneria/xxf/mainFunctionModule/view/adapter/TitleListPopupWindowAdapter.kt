/*
 * Binds each TitleListPopupWindowItem into a one-line popup row: its name, a selected state on the
 * title, and a check mark that is visible only for selected items.
 */
package com.telneria.xxf.mainFunctionModule.view.adapter

import android.view.View
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 标题列表弹窗 Adapter
 */
class TitleListPopupWindowAdapter :
    BaseQuickAdapter<TitleListPopupWindowItem, MultiBaseViewHolder>(R.layout.crm_popup_adapter_title_list) {
    override fun convert(
        holder: MultiBaseViewHolder,
        item: TitleListPopupWindowItem
    ) {
        // Unlike InternationalWatersTitleListPopupWindowAdapter, the name is set unchanged rather
        // than passed through CRMDataUtils first.
        holder.setText(R.id.tv_title, item.name)
        val tv_title = holder.getView<View>(R.id.tv_title) as TextView
        tv_title.setSelected(item.isSelect)
        holder.setVisible(R.id.iv_hook, item.isSelect)
        holder.addOnClickListener(R.id.cl_root)
    }
}
