/*
 * Serializable holder of city, district, province and two latitude/longitude pairs, all stored as
 * strings.
 */
package com.telneria.common.h5.model

import java.io.Serializable

data class Location(
    val city: String,
    val district: String,
    val lat: String,
    val latForLive: String,
    val lng: String,
    val lngForLive: String,
    val province: String
) : Serializable
