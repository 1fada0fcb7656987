package com.telneria.module_approve.model

import java.util.LinkedHashMap

/**
 * @ClassName: ApproveNavModel
 * @Description: 审批导航住住实体类
 */
data class ApproveNavModel(
    val businessId: Int,
    val clientType: Int,
    val createTime: String,
    val description: String,
    val groupId: Int,
    val icon: String,
    val iconType: Int,
    val id: Int,
    var name: String,
    val requestType: Int,
    val requestUrl: String,
    val ticketParameter: String,
    val ticketParameters: LinkedHashMap<String, String>,
    val updateTime: String
) {
}
