package com.telneria.xxf.mainFunctionModule.view.listener

/**
 * 类描述：商机销售阶段列表 Adapter
 */
interface OnCrmAdapterBusinessOpportunitySalesStageItemViewListener {
    /**
     * 撤回
     */
    fun onSalesStageWithdrawItemClick(position: Int?, id: String?)

    /**
     * 同意
     */
    fun onSalesStageAgreeItemClick(position: Int?, id: String?)

    /**
     * 待完成推进事项点击事件
     */
    fun onSalesStageItemClick(
        position: Int?,
        id: String?,
        stageName: String?,
        mContent: String?,
        status: String?,
        businessStageStatus: String?
    )

    /**
     * 已完成推进事项点击事件
     */
    fun onSalesStageItemCompleteClick(
        position: Int?,
        id: String?,
        stageName: String?,
        mContent: String?
    )

    /**
     * 激活
     */
    fun onSalesStageItemActivationClick(position: Int?, id: String?)

    /**
     * 拒绝
     */
    fun onSalesStageRejectItemClick(position: Int?, id: String?)
}
