/*
 * Lists commission distribution records under one view type, delegating each row to the custom
 * view found at cb_root. convert passes that view the row position, the edit permission flag, the
 * record and the listener, so rendering and click handling are decided inside the view.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsCommissionDistributionRecordItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsCommissionDistributionRecordItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * The listener and the nullable permission flag are vars read during binding, so changing either
 * affects only rows bound afterwards.
 */
class CommonDetailsCommissionDistributionRecordAdapter(var listener: OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener? = null
                                                       , var isEditJurisdiction: Boolean? = false)
    : BaseMultiItemQuickAdapter<CommonDetailsCommissionDistributionRecordItem.Bean.DataBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_commission_distribution_record)
    }

    override fun convert(holder: MultiBaseViewHolder, bean: CommonDetailsCommissionDistributionRecordItem.Bean.DataBean?) {

        val clRoot = holder.getView<CrmAdapterCommonDetailsCommissionDistributionRecordItemView>(R.id.cb_root)
        // layoutPosition is read once per binding, so the position held by the view stays as bound
        // until the row is bound again.
        clRoot.setData(holder.layoutPosition, isEditJurisdiction, bean, listener = listener)
    }
}
