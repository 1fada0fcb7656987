/*
 * Immutable order record whose fields all default to empty or zero, so it can be built with no
 * arguments.
 */
package com.telneria.xtravel.data

data class OrderInfo(
    val departureTime: String = "",
    val endAddress: String = "",
    val endName: String = "",
    val extOrderId: String = "",
    val orderTime: String = "",
    val orderType: Int = 0,
    val startAddress: String = "",
    val startName: String = "",
    val supplierCode: String = "",
    val userStatus: String = ""
)
