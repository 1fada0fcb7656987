package com.telneria.archives.bean

/**
 * One clock-in of the day's ranking: who, when, and their photo.
 */
data class Day(
    val companyCode: String? = null,
    val employeeCode: String? = null,
    val employeeName: String? = null,
    val time: String? = null,
    val photoUrl: String? = null
)
