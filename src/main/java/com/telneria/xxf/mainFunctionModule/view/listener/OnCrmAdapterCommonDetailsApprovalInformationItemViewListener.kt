package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 审批信息
 * */
interface OnCrmAdapterCommonDetailsApprovalInformationItemViewListener {
    /**
     * 审批详情
     */
    fun onApprovalInformationItemClick(position: Int?, id: String?)
}
