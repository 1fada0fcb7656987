/*
 * Summarizes a flight: date, price, discount, and the names and codes of both cities.
 */
package com.telneria.xtravel.data

/**
 * Every field is nullable, so a caller must handle any of them being absent.
 */
data class FlightIntro(
    val departureDate: String?,
    val price: String?,
    val discount: Double?,
    val arrivalCityName: String?,
    val arrivalCityCode: String?,
    val departureCityName: String?,
    val departureCityCode: String?
)
