/*
 * Holds one record's text fields and a Boolean state; every field is nullable, so absent values
 * stay null.
 */
package com.telneria.xtravel.data

data class HomeIntro(
    val city: String?,
    val cityCode: String?,
    val country: String?,
    val id: String?,
    val imageUrl: String?,
    val lable: String?,
    val lableType: String?,
    val price: String?,
    val productName: String?,
    val remark: String?,
    val state: Boolean?,
    val url: String?
)
