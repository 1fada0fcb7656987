package com.telneria.xtravel.data

/**
 * A booking entry of the travel page's menu: what the row shows (as MenuBean) and what a tap books:
 * its type (air, track, hotel, department, dinner), its tip (因公预订 or 因私预订) and the city and
 * reference it books for.
 */
data class ReservationMenu(
    val icon: Int,
    val title: String,
    val desc: String,
    val tag: String,
    val tagBg: Int,
    val type: String,
    val tip: String?,
    val city: String?,
    val referenceName: String? = null,
    val referenceId: String? = null
)
