/*
 * Holds the details of one recommended position, from company and job fields to salary range,
 * bonus, favorite status and GPS coordinates; every property is nullable and defaults to null.
 */
package com.telneria.core.model.enterprise.recommend

/**
 * As a data class, equals, hashCode, copy, toString and componentN cover all 23 constructor
 * properties, so adding, removing or reordering one changes their results.
 */
data class MyRecommendDetail(
        val id: Long? = null,
        val address: String? = null,
        val bonus: Double? = null,
        val bonusFlag: Int? = null,
        val comment: String? = null,
        val companyName: String? = null,
        val education: String? = null,
        val enterpriseSize: String? = null,
        val industry: String? = null,
        val isFavorite: Int? = null,
        val positionName: String? = null,
        val positionType: String? = null,
        val salaryMax: Double? = null,
        val salaryMin: Double? = null,
        val isFaceTalk: Int? = null,
        val welfares: String? = null,
        val recruitName: String? = null,
        val avatar: String? = null,
        val workExperience: String? = null,
        val salaryType: Int? = null,
        val status: Int? = null,
        val gpsLongitude: Double? = null,
        val gpsLatitude: Double? = null
) {
}
