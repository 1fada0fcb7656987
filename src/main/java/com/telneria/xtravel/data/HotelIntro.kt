/*
 * Holds one hotel record's fields, all nullable; only price is a var, so it can change after
 * construction.
 */
package com.telneria.xtravel.data

data class HotelIntro(
    val id: String?,
    val cityID: String?,
    val cityName: String?,
    val hotelId: String?,
    val hotelName: String?,
    val starRating: String?,
    val hotelScore: String?,
    val labels: List<String>?,
    val businessNames: List<String>?,
    val imageUrl: String?,
    var price: String?
)
