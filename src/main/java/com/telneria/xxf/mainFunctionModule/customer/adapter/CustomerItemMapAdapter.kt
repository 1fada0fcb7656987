/*
 * Binds customer rows for a map list, each showing a name, an address and an expandable panel.
 * Whether the panel is open is stored in the item's isSelect flag, so it survives view recycling.
 * Location and details buttons are routed to the adapter's child-click callback.
 */
package com.telneria.xxf.mainFunctionModule.customer.adapter

import android.view.View

import com.draredex.baselibrary.utils.OnMultiClickListener
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CustomerItemMapAdapter : BaseQuickAdapter<AppCustomerFindAppCustomerItem.Bean.Data,
        MultiBaseViewHolder>(R.layout.crm_adapter_customer_item_map) {

    override fun convert(holder: MultiBaseViewHolder, item: AppCustomerFindAppCustomerItem.Bean.Data) {
        val showView = holder.getView<View>(R.id.ll_show)
        // The panel state comes from the item on every bind, so a recycled view shows that item's
        // own state and not the previous row's.
        showView.visibility = if (item.isSelect) View.VISIBLE else View.GONE
        // 客户名称
        holder.setText(
            R.id.tv_title,
            CRMDataUtils.transformationNullOrEmpty(item.customerName)
        )

        // 地址
        holder.setText(
            R.id.tv_address,
            CRMDataUtils.transformationNullOrEmpty(item.addressDetail)
        )

        holder.getView<View>(R.id.tv_title).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The flag is flipped and the visibility is set directly, with no adapter refresh,
                // so only this row changes.
                item.isSelect = !item.isSelect
                showView.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            }
        })
        // Both buttons report through the owner's item-child click listener, which tells them
        // apart by view id.
        holder.addOnClickListener(R.id.fl_location)
        holder.addOnClickListener(R.id.fl_details)
    }
}
