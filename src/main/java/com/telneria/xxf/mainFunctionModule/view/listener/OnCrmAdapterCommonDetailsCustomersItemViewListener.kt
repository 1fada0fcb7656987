/*
 * Declares item and "more" click callbacks for a customer row, each taking a nullable position and
 * id.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 客户信息
 * */
interface OnCrmAdapterCommonDetailsCustomersItemViewListener {
    /**
     * 客户点击事件
     */
    fun onCustomersItemClick(position: Int?, id: String?)

    fun onCustomersItemMoreClick(position: Int?, id: String?)
}
