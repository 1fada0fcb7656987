package com.telneria.module_follow.model

/**
 * description：考勤数据实体
 */
data class AttendanceModel(
    val attendanceLate: Int,
    val attendanceLeave: Int,
    val attendanceClock: Int,
    val attendanceDays: Int
)
