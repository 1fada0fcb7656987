/*
 * Binds approval information rows in a list. Each row uses a single layout registered under view
 * type 0. The row's root custom view receives the row position, the data bean and the optional
 * listener, and renders itself from them.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsApprovalInformationItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsApprovalInformationItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsApprovalInformationItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

class CommonDetailsApprovalInformationAdapter (var listener: OnCrmAdapterCommonDetailsApprovalInformationItemViewListener? = null)
    : BaseMultiItemQuickAdapter<CommonDetailsApprovalInformationItem.Bean.DataBean, MultiBaseViewHolder>(null) {

    init {
        // Only view type 0 has a layout registered, and convert binds only that type.
        addItemType(0, R.layout.crm_adapter_common_details_approval_information)
    }

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsApprovalInformationItem.Bean.DataBean?) {
        when(holder.itemViewType) {
            // The position passed is layoutPosition at bind time, and item may be null, so the
            // item view has to handle a missing bean.
            0->holder.getView<CrmAdapterCommonDetailsApprovalInformationItemView>(R.id.cb_root)
                .setData(holder.layoutPosition, item, listener)
        }
    }
}
