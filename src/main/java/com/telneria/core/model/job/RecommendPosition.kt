/*
 * Mutable holder for one recommended position's location, company, and salary fields; every
 * property has a default, so a no-argument constructor exists.
 */
package com.telneria.core.model.job

class RecommendPosition {
    var provinceName: String? = ""
    var companyId: String? = ""
    var id: String? = ""
    var districtName: String? = ""
    var extensionPositionId: String? = ""
    var salaryMin = 0f
    var isFaceTalk = 0
    var positionId: String? = ""
    var positionName: String? = ""
    var salaryType = 0
    /**
     * Defaults to null rather than zero, so a missing bonus stays distinguishable.
     */
    var bonus: Double? = null
    var cityName: String? = ""
    var isHighToLowByBonusSort: Int? = 0
    var salaryMax = 0f
}
