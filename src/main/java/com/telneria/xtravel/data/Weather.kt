/*
 * Bundles optional forecast and live weather with a type, text and image id.
 */
package com.telneria.xtravel.data

data class Weather(
    val cast: WeatherBroadCast?,
    val live: WeatherLive?,
    val type: Int,
    val weather: String,
    val weatherImgId: String
)
