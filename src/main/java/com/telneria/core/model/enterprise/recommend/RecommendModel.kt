/*
 * Carries a recommended position's summary, with its ids, location names, salary range and type,
 * and reward.
 */
package com.telneria.core.model.enterprise.recommend

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields.
 */
data class RecommendModel(
    var bonus: Double? = null,
    var cityName: String? = null,
    var companyId: String? = null,
    var districtName: String? = null,
    var extensionPositionId: String? = null,
    var id: Long? = null,
    var positionId: Long? = null,
    var positionName: String? = null,
    var provinceName: String? = null,
    var salaryMax: Double? = null,
    var salaryMin: Double? = null,
    var salaryType: Int? = null,
    var isFaceTalk: Int? = null
)
