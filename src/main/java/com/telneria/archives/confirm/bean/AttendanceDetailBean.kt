package com.telneria.archives.confirm.bean

/**
 * 考勤日历详情bean
 */
data class AttendanceDetailBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val `data`: List<Datas>? = null
)
