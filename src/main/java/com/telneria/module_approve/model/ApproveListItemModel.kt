package com.telneria.module_approve.model

/**
 *
 * Des: 审批模块
 */
data class ApproveListItemModel(
    /**
     *  [详细地址]
     **/
    var address: String,
    var city: String
) {
}
