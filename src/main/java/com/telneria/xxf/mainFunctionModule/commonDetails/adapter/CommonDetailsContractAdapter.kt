/*
 * Binds contract record beans into list rows drawn by a contract item view. One layout is
 * registered for view type 0. For rows of that type, convert casts cb_root and calls setData with
 * the position, a fixed false, the edit flag, the record and the listener.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.adapter

import com.telneria.platform.adapter.base.BaseMultiItemQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterContractItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContractItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * Description : 合同
 */
class CommonDetailsContractAdapter(
    var listener: OnCrmAdapterCommonDetailsContractItemViewListener? = null,
    var isEditJurisdiction: Boolean? = false
)
    : BaseMultiItemQuickAdapter<ContractListDataBean.Bean.RecordBean, MultiBaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.crm_adapter_common_details_contract)
    }

    override fun convert(holder: MultiBaseViewHolder, item: ContractListDataBean.Bean.RecordBean?) {
        when (holder.itemViewType) {
            0 -> {
                val cbRoot = holder.getView(R.id.cb_root) as CrmAdapterContractItemView
                // Null isEditJurisdiction is turned into false before the call, while the sibling
                // adapters pass the flag as nullable; the second argument is always false from
                // this adapter.
                cbRoot.setData(holder.layoutPosition,false,isEditJurisdiction?:false,item,listener)
            }
        }
    }

}
