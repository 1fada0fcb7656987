package com.telneria.module_approve.model

/**
 *
 * Des: 审批模块
 */
data class ApproveListModel(
    var mList: List<ApproveListItemModel>?,
    val img: String,
    val name: String,
    val type: String,
    val time: String
) {
}
