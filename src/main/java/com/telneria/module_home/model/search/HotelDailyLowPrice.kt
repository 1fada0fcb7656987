/*
 * One day's lowest hotel price, which Gson reads from the keys Price and Date.
 */
package com.telneria.module_home.model.search

import com.google.gson.annotations.SerializedName

data class HotelDailyLowPrice(
    @SerializedName("Price")
    val price: Double,
    @SerializedName("Date")
    val date: String
)
