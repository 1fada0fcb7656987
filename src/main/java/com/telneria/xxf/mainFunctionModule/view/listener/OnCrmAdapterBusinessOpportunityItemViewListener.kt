package com.telneria.xxf.mainFunctionModule.view.listener

import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem

/**
 * 类描述：商机列表 Adapter
 */
interface OnCrmAdapterBusinessOpportunityItemViewListener {
    /**
     * 商机点击事件
     */
    fun onAdapterItemClick(
        position: Int?,
        bean: AppBusinessListSearchItem.Bean.RecordsBean?
    )
}
