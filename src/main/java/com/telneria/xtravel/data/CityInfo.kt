/*
 * Holds a city's names and id, with coordinates kept as strings.
 */
package com.telneria.xtravel.data

/**
 * lat and lon are var, so they can be set after construction.
 */
data class CityInfo(
    val cityEnName: String,
    val cityId: String,
    val cityName: String,
    var lat: String,
    var lon : String,
)
