package com.telneria.core.model.job

/**
 * A position in the seeker's job lists (nearby, by category, day-pay). status 0 means it is
 * recruiting and can be opened; welfares is comma-separated; the salary reads as DecimalUtil.formatSalaryStr.
 */
class JobPosition {
    var id: Long? = null
    var status: Int = 0
    var welfares: String? = null
    var positionName: String? = null
    var salaryType: Int? = null
    var isFaceTalk: Int? = null
    var salaryMin: Double? = null
    var salaryMax: Double? = null
}
