/*
 * Data holder for alternate flight details: cities, airports, and planned and actual times.
 */
package com.telneria.xtravel.data

/**
 * Every field is a nullable String, so absent values stay null.
 */
data class AlternateInfo(
    val alternateStatus: String?,
    val alternateDepCity: String?,
    val alternateArrCity: String?,
    val alternateDepAirport: String?,
    val alternateArrAirport: String?,
    val alternateDeptimePlan: String?,
    val alternateArrtimePlan: String?,
    val alternateDeptime: String?,
    val alternateArrtime: String?,
    val alternateAirportArrtimePlan: String?,
    val alternateAirportArrtime: String?
)
