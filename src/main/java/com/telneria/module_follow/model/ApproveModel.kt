package com.telneria.module_follow.model

/**
 * description：审批模型
 */
data class ApproveModel(
    val waitMyApprove: Int,
    val processApprove: Int,
    val copyForMy: Int,
    val countApprove: Int,
    val createApprove: Int,
    val doApprove: Int,
    val approveData: MutableList<ApprovalDataModel>
)
