/*
 * Holds one trip record as plain immutable data: start and end places and times, weather at the
 * start, the end and along the route, flight status and nested trip details. Every property is
 * nullable, so readers must handle any field being absent.
 */
package com.telneria.xtravel.data

/**
 * As a data class, its equality, hashCode, copy and toString cover every constructor property, so
 * two instances match only when all fields, nested objects included, compare equal.
 */
data class TripBean(
    val businessId: String?,
    val cabin: String?,
    val createBy: String?,
    val createTime: String?,
    val displayType: Int?,
    val enable: Int?,
    val endAddress: String?,
    val endAddressCode: String?,
    val endCity: String?,
    val endCityAdCode: String?,
    val endTime: String?,
    val endTimeStr: String?,
    val endTimeWeek: String?,
    val endWeatherRes: Weather?,
    val eventName: String?,
    val eventTime: String?,
    val flightDynamic: PlaneDynamicInfo?,
    val flightId: String?,
    val airlineCode: String?,
    val id: String?,
    val isTicketChange: Int?,
    val minPrice: String?,
    val onBusiness: Int?,
    val orderClassify: Int?,
    val startAddress: String?,
    val startAddressCode: String?,
    val startCity: String?,
    val startCityAdCode: String?,
    val startTime: String?,
    val startTimeStr: String?,
    val startTimeWeek: String?,
    val startWeatherRes: Weather?,
    val tourId: String?,
    val tripInfo: String?,
    val tripInfoJson: TripInfoBean?,
    val tripName: String?,
    val routeWeatherRes: Weather?,
    val type: Int?,
    val updateBy: String?,
    val updateTime: String?,
    val userId: String?,
    val userPhone: String?
)
