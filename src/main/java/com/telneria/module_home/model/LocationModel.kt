/*
 * Holds a city, coordinates and an address in a plain class, so two instances with equal values
 * are not equal under ==.
 */
package com.telneria.module_home.model

class LocationModel(
    val city: String,
    val longitude: Double,
    val latitude: Double,
    val address: String
) {
}
