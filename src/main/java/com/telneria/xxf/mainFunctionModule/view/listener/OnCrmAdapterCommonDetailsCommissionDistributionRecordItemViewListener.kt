/*
 * Declares item and "more" click callbacks for a commission distribution record row.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 佣金分配信息
 * */
interface OnCrmAdapterCommonDetailsCommissionDistributionRecordItemViewListener {

    /**
     * Also passes a nullable num string along with the position and id.
     */
    fun onCommissionDistributionRecordItemClick(position: Int?, id: String?, num: String?)
    fun onCommissionDistributionRecordItemMoreClick(position: Int?, id: String?)
}
