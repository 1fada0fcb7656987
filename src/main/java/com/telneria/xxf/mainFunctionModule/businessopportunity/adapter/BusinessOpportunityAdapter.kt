/*
 * Binds business opportunity records into rows of the crm_adapter_business_opportunity layout.
 * Each row's item view in cb_root gets its position, its record, the listener and one selection
 * flag held by the adapter. Toggling that flag refreshes every row.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.adapter

import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterBusinessOpportunityItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterBusinessOpportunityItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class BusinessOpportunityAdapter @JvmOverloads constructor(var listener: OnCrmAdapterBusinessOpportunityItemViewListener? = null) :
    BaseQuickAdapter<AppBusinessListSearchItem.Bean.RecordsBean, MultiBaseViewHolder>(R.layout.crm_adapter_business_opportunity) {

    /**
     * Shared by all rows and false until setIsSelectItem is called.
     */
    private var isSelectItem = false

    override fun convert(holder: MultiBaseViewHolder, item: AppBusinessListSearchItem.Bean.RecordsBean) {
        val cbRoot = holder.getView<CrmAdapterBusinessOpportunityItemView>(R.id.cb_root)
        cbRoot.setData(holder.layoutPosition,isSelectItem,item,listener)
    }

    /**
     * 设置是否选择
     *
     * @param b true显示选择Icon
     */
    fun setIsSelectItem(b: Boolean) {
        isSelectItem = b
        // Rebinds every row, since convert reads this flag for each one and rows already bound
        // would otherwise keep the old state.
        notifyDataSetChanged()
    }
}
