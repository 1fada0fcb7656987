package com.telneria.common.public_business

// 默认的首选渠道数据，无本地缓存时使用
data class iniChanneldata(
    val dataString: String = " {\"status\":200,\"msg\":\"操作成功\",\"data\":{\"show\":[{\"userId\":\"00ptbnd3711810101600246715038160\",\"dictId\":2,\"dictName\":\"关注\",\"sequence\":0,\"fixedPosition\":1,\"dictType\":1,\"url\":\"\",\"businessType\":0,\"ticketParameter\":\"\"},{\"userId\":\"00ptbnd3711810101600246715038160\",\"dictId\":1,\"dictName\":\"推荐\",\"sequence\":1,\"fixedPosition\":1,\"dictType\":1,\"url\":\"\",\"businessType\":0,\"ticketParameter\":\"\"}]}}\n"
)
