package com.telneria.module_card.model

/**
 * 内部链接
 */
data class FollowInnerLink(
    val businessId: String,//	业务ID
    val icon: String,//	图标
    val iconType: String,//	图标类型
    val requestType: String,//	网络请求方式
    val requestUrl: String,//请求地址
    val text: String,//	文本
    val ticketParameters: FollowTicketParameters,
    //票务参数
    val isTicket: Boolean,//	是否为票务数据
    val titleStyle: Int//	标题样式
)
