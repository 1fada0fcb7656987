/*
 * Declares operation-log row callbacks for item, IM, call and more clicks, all with nullable
 * parameters, and the call callback carries both phoneNum and fixPhoneNum.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 操作日志
 * */
interface OnCrmAdapterCommonDetailsOperationLogItemViewListener {
    /**
     * 操作日志点击事件
     */
    fun onOperationLogItemClick(position: Int?, id: String?)

    /**
     * IM 通讯
     */
    fun onOperationLogItemImClick(position: Int?, id: String?)

    /**
     * 电话点击事件
     */
    fun onOperationLogItemCallClick(
        position: Int?,
        id: String?,
        phoneNum: String?,
        fixPhoneNum: String?
    )

    /**
     * Of these callbacks, only the more-click also passes a type string.
     */
    fun onOperationLogItemMoreClick(position: Int?, id: String?, type: String?)
}
