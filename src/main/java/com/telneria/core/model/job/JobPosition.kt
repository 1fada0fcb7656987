package com.telneria.core.model.job

/**
 * A position in the seeker's job lists (nearby, by category, day-pay). status 0 means it is
 * recruiting and can be opened; welfares is comma-separated.
 */
class JobPosition {
    var id: Long? = null
    var status: Int = 0
    var welfares: String? = null
}
