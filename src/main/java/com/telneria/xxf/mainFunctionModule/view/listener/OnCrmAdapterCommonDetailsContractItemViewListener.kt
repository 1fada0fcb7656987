/*
 * Declares contract row callbacks, and both of them pass the ContractListDataBean record as well
 * as its id, so handlers get the whole record.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

import com.telneria.xxf.mainFunctionModule.contracts.entry.ContractListDataBean

/**
 *  详情页共用 合同信息
 * */
interface OnCrmAdapterCommonDetailsContractItemViewListener {
    /**
     * 合同详情
     */
    fun onContractItemClick(position: Int?, bean: ContractListDataBean.Bean.RecordBean?, id: String?)

    fun onContractItemMoreClick(position: Int?, bean: ContractListDataBean.Bean.RecordBean?, id: String?)
}
