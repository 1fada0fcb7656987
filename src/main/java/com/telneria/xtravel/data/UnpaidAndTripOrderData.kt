/*
 * Groups trip and unpaid order lists; each list and each of its entries may be null.
 */
package com.telneria.xtravel.data

data class UnpaidAndTripOrderData(
    val allTripOrderInfoList: List<OrderInfo?>?,
    val appointmentOrderInfoList: List<OrderInfo?>?,
    val realTimeOrderInfoList: List<OrderInfo?>?,
    val unpaidOrderInfoList: List<OrderInfo?>?,
    val unpaidTip: Boolean = false
)
