/*
 * Holds one assessment month's confirmation status, record code, signature image address and hour
 * totals as read-only values.
 */
package com.telneria.archives.confirm.bean

/**
 * Every property defaults to null, so any field not supplied stays null.
 */
data class Month(
    val confirmStatus: String? = null,
    val assessmentMonth: String? = null,
    val confirmRecordCode: String? = null,
    val signatureImageAddress: String? = null,
    /**
     * 加班工时
     */
    val workOvertimeTotal: Double? = null,
    /**
     * 假休加班工时
     */
    val restDayOvertimeTotal: Double? = null,
    /**
     * 法休加班工时
     */
    val legalDayOvertimeTotal: Double? = null,
    /**
     * 实际考核工时
     */
    val assessmentHoursReal: Double? = null,

)
