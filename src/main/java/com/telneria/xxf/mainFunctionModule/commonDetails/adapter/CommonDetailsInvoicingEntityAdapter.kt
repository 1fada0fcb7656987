/*
 * Binds invoicing-entity beans into list rows drawn by an invoicing-entity item view. One layout
 * is registered for view type 0. convert hands the row position, the edit flag, the bean and the
 * listener to the cb_root view for every bound row.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantCommonListInvoicingEntityDataItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsInvoicingEntityItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 开票主体
 */
class CommonDetailsInvoicingEntityAdapter(var listener: OnCrmAdapterCommonDetailsInvoicingEntityItemViewListener? = null,var isEditJurisdiction : Boolean? = false)
    : BaseMultiItemQuickAdapter<RelevantCommonListInvoicingEntityDataItem.Bean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_invoicing_entity)
    }

    override fun convert(holder: MultiBaseViewHolder, item: RelevantCommonListInvoicingEntityDataItem.Bean?) {
        // No view-type check guards this cast, unlike the sibling adapters, so every bound row is
        // assumed to use the layout registered above.
        val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsInvoicingEntityItemView
        cbRoot.setData(holder.layoutPosition, isEditJurisdiction,item, listener)
    }

}
