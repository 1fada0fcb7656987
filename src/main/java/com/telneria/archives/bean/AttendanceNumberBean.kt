package com.telneria.archives.bean

/**
 * The count of attendance records not yet confirmed (queryNotConfirmedCount).
 */
data class AttendanceNumberBean(
    val code: Int? = null,
    val message: String? = null,
    val data: String? = null
)
