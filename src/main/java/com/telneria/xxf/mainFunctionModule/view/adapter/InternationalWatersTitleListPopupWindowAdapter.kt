/*
 * Binds each TitleListPopupWindowItem into a popup row that shows its name and a formatted second
 * text, and mirrors the item's isSelect flag on both texts and on the check mark. The base adapter
 * calls convert once per bound row, and each call also registers the row root for the adapter's
 * child-click handling.
 */
package com.telneria.xxf.mainFunctionModule.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.customer.entry.TitleListPopupWindowItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * 公海标题列表弹窗 Adapter
 */
class InternationalWatersTitleListPopupWindowAdapter :
    BaseQuickAdapter<TitleListPopupWindowItem, MultiBaseViewHolder>(R.layout.crm_popup_adapter_international_waters_title_list) {
    /**
     * Selection and visibility are set both ways on every bind, so a reused holder keeps no state
     * from the item it showed before.
     */
    override fun convert(
        holder: MultiBaseViewHolder,
        item: TitleListPopupWindowItem
    ) {
        holder.setText(
            R.id.tv_title,
            CRMDataUtils.transformationNullOrEmpty(item.name)
        )
        holder.getView<View>(R.id.tv_title).requestLayout()
        // Fills the resource's format pattern with item.type, or with "0" when type is null or
        // empty, so an item whose type is "" is shown with 0.
        holder.setText(
            R.id.tv_number,
            String.format(
                mContext.getString(R.string.crm_name_to_be_allocated_placeholder),
                if (!TextUtils.isEmpty(item.type)) item.type else "0"
            )
        )
        holder.getView<View>(R.id.tv_number).requestLayout()
        val tv_title = holder.getView<View>(R.id.tv_title) as TextView
        tv_title.setSelected(item.isSelect)
        val tv_number = holder.getView<View>(R.id.tv_number) as TextView
        tv_number.setSelected(item.isSelect)
        holder.setVisible(R.id.iv_hook, item.isSelect)
        holder.addOnClickListener(R.id.ll_root)
    }
}
