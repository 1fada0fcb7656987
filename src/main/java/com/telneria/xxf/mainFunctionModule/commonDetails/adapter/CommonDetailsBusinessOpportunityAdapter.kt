/*
 * Lists business opportunity records under view type 0, delegating each row to the custom view at
 * cb_root. convert passes that view the row position, the edit permission flag, the record and the
 * listener, so all display and interaction logic lives in the view.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsBusinessOpportunityItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Both properties are read during binding, so a new listener or permission flag reaches only rows
 * bound after the change.
 */
class CommonDetailsBusinessOpportunityAdapter(var listener: OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener? = null
                                              , var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<AppBusinessListSearchItem.Bean.RecordsBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_business_opportunity)
    }

    override fun convert(holder: MultiBaseViewHolder, bean: AppBusinessListSearchItem.Bean.RecordsBean?) {

        // Only type 0 is registered and handled; a row reporting any other type falls through the
        // when and is left unbound.
        when (holder.itemViewType) {
            0 -> {
                val clRoot = holder.getView<CrmAdapterCommonDetailsBusinessOpportunityItemView>(R.id.cb_root)
                // The position comes from layoutPosition at bind time and stays as is until the
                // row is rebound.
                clRoot.setData(holder.layoutPosition, isEditJurisdiction, bean, listener = listener)
            }
        }
    }
}
