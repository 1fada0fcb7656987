package com.telneria.common.model

/**
*  描述: 内部链接
*/
data class InnerLink(
    var businessId: Int,
    val requestType: String,
    var requestUrl: String,
    val ticketParameters: Map<String, Any>,
    val icon: String,
    val iconType: String,
    val text: String,
    val isTicket: Boolean,
    val titleStyle: Int
)
