/*
 * Binds statement rows in a list, with every row using one layout registered as item type 0. On
 * each bind, the custom view inside that layout gets the row position, the edit flag, the item and
 * the listener, so the view itself does the rendering and the click handling.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsStatementItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsStatementItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsStatementItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsStatementAdapter(
        var listener: OnCrmAdapterCommonDetailsStatementItemViewListener?  = null,
        var isEditJurisdiction: Boolean? = false ) : BaseMultiItemQuickAdapter<CommonDetailsStatementItem.Bean.DataBean, MultiBaseViewHolder>(null) {
    init {
        addItemType(0, R.layout.crm_adapter_common_details_statement)
    }
    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsStatementItem.Bean.DataBean?) {
        holder.getView<CrmAdapterCommonDetailsStatementItemView>(R.id.cb_root).apply {
            // layoutPosition is read at bind time, so the view gets the index the row shows at
            // that moment.
            setData(holder.layoutPosition, isEditJurisdiction, item, listener)
        }
    }

}
