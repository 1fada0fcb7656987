/*
 * Binds contract records into crm_adapter_contract rows by passing each record to the
 * CrmAdapterContractItemView at the row root, together with the row position, the select-mode flag
 * and the shared listener.
 */
package com.telneria.xxf.mainFunctionModule.contracts.adapter

import android.view.View
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean
import com.telneria.xxf.mainFunctionModule.view.CrmAdapterContractItemView
import com.telneria.xxf.mainFunctionModule.view.listener.OnCrmAdapterCommonDetailsContractItemViewListener
import com.telneria.xxf.views.holder.MultiBaseViewHolder

/**
 * @Description: 合同适配器
 */
class ContractAdapter(var listener: OnCrmAdapterCommonDetailsContractItemViewListener? = null) : BaseQuickAdapter<ContractListDataBean.Bean.RecordBean, MultiBaseViewHolder>(R.layout.crm_adapter_contract) {

    /**
     * @Description: 是否是选择模式
     */
    private var isSelectItem = false

    override fun convert(holder: MultiBaseViewHolder, item: ContractListDataBean.Bean.RecordBean) {
        val view = holder.getView<View>(R.id.cb_root)
        val contractItemView = view as CrmAdapterContractItemView
        // holder.layoutPosition is passed as the row index, and the third argument is fixed to
        // false for every row.
        contractItemView.setData(holder.layoutPosition, isSelectItem, false, item, listener)
    }

    /**
     * @Description: 设置是否是选择模式
     */
    fun setIsSelectItem(b: Boolean) {
        isSelectItem = b
        // Every bound row reads isSelectItem, so all rows are redrawn when the mode changes.
        notifyDataSetChanged()
    }

}
