/*
 * Binds operation-log beans into list rows drawn by an operation-log item view. The init block
 * registers one layout for view type 0. For rows of that type, convert passes the cb_root view the
 * position, the bean and the listener.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsOperationLogItem
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterCommonDetailsOperationLogItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsOperationLogItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 动态
 */
class CommonDetailsOperationLogAdapter(var listener: OnCrmAdapterCommonDetailsOperationLogItemViewListener? = null)
    : BaseMultiItemQuickAdapter<CommonDetailsOperationLogItem.Bean.DataBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_operation_log)
    }

    override fun convert(holder: MultiBaseViewHolder, item: CommonDetailsOperationLogItem.Bean.DataBean?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterCommonDetailsOperationLogItemView
                // Rows here take no edit flag, and the constructor has none; the listener is read
                // at bind time, so reassigning it reaches only rows bound later.
                cbRoot.setData(holder.layoutPosition,  item,listener)
            }
        }
    }

}
