package com.telneria.salary.model

/**
 * @Description zt id 转换请求 openId 实体类
 */
data class GetZtEmployeeOpenIdRequest(
    var id: String,
)
