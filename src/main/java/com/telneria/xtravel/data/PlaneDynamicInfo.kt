/*
 * Immutable flight record carrying codes, airports, times, gate, check-in and status values as
 * text, plus an optional nested AlternateInfo.
 */
package com.telneria.xtravel.data

/**
 * Every field is nullable but has no default, so each one must be passed when building an
 * instance, even if only as null.
 */
data class PlaneDynamicInfo(
    val boardGate: String?,
    val boardState: String?,
    val checkinTable: String?,
    val depBridge: String?,
    val distance: String?,
    val flightArrAirport: String?,
    val flightArrcode: String?,
    val flightArrtimeDate: String?,
    val flightArrtimeReadyDate: String?,
    val flightDepAirport: String?,
    val flightDepcode: String?,
    val flightDeptimeDate: String?,
    val flightDeptimeReadyDate: String?,
    val flightNo: String?,
    val flightStatus: String?,
    val flightWaitData: String?,
    val lastCheckinTime: String?,
    val ontimeRate: String?,
    val orderSn: String?,
    val status: String?,
    val infos: AlternateInfo?
)
