/*
 * Carries the location callback interval, held as a string, not a number.
 */
package com.telneria.gdjsbridgeplugin.entity

data class LocationParam(
    val callbackInterval: String

)
