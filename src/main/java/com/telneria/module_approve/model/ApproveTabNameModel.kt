package com.telneria.module_approve.model

/**
 *
 * Des: 审批模块
 */
data class ApproveTabNameModel(var name: String, var number: Int) {
}
