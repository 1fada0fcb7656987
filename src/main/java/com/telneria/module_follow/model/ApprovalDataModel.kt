package com.telneria.module_follow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * description：审批数据实体类
 */
@Parcelize
data class ApprovalDataModel(

    /**
     * 工单ID
     */
    val processInstanceId: String,
    /**
     * 申请人
     */
    val applyPeople: String,
    /**
     * 审批事项名称
     */
    val auditItemName: String,
    /**
     * 审批状态
     */
    val flowState: String,
    /**
     * 头像
     */
    val avatar: String,
    /**
     * 内容
     */
    val partContent: List<PartContent>,
    /**
     * 开始时间
     */
    val startTime: String,
    /**
     * 详情链接
     */
    val approvalDetailUrl: String,
    /**
     * 业务id
     */
    val businessId: Int,
    /**
     * 业务类型
     */
    val requestType: Int,
    /**
     * 标题样式
     */
    val titleStyle: Int,
    /**
     * 工单参数 请求参数
     */
    val ticketParameters: WorkTicketParameters

) : Parcelable
