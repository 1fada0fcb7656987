package com.telneria.salary.model

import java.util.ArrayList

/**
 * @Description zt id 转换返回 openId 实体类
 */
data class GetZtEmployeeOpenIdBaseResult(
    val code: Int,
    val content: String,
    val data: ArrayList<GetZtEmployeeOpenIdResult> = ArrayList(),
    val type: String
)
