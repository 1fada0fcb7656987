/*
 * Declares item and "more" click callbacks for a business-opportunity row, each passing a nullable
 * position and id.
 */
package com.telneria.xxf.mainFunctionModule.view.listener

/**
 *  详情页共用 商机信息
 * */
interface OnCrmAdapterCommonDetailsBusinessOpportunityItemViewListener {
    /**
     * 商机详情
     */
    fun onBusinessOpportunityItemClick(position: Int?, id: String?)

    fun onBusinessOpportunityItemMoreClick(position: Int?, id: String?)
}
