package com.telneria.trackersdk.bean

// 原始数据
data class BTEventBean(
    var userId: String? = "",
    var openId: String? = "",
    var cookieId: String? = "",
    var uuid: String? = "",
    var timestamp: Long? = 0L,
    var eventId: String? = "",
    var eventType: String? = "",
    var eventDesc: String? = "",
    var properties: MutableMap<String, Any>? = mutableMapOf()
)
