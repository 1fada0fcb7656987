/*
 * Every field is nullable, but only cityName, currentTime and location default to null, so page
 * must always be passed, even as null.
 */
package com.telneria.module_home.model

import java.util.ArrayList

data class ListRecommendRequestModel(
    val cityName: String? = null,
    val currentTime: String? = null,
    val page: Int?,
    val location: ArrayList<Double>? = null
) {
}
