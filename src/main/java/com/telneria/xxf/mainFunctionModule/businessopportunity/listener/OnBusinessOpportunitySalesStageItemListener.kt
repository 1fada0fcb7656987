/*
 * Callback through which a sales-stage page reports whether after-sale stages are enabled.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity.listener

interface OnBusinessOpportunitySalesStageItemListener {
    fun onIsEnableAfterSaleStage(isEnableAfterSaleStage: Boolean?)
}
