/*
 * A hotel picture's type, caption and link, which Gson maps from the keys Type, Caption and URL.
 */
package com.telneria.module_home.model.search

import com.google.gson.annotations.SerializedName

data class HotelPictures(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Caption")
    val caption: String,
    @SerializedName("URL")
    val url: String
)
