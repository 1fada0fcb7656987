/*
 * Holds flat order, payment, travel and receivable details as nullable Strings, so amounts, times,
 * counts and the isBigInvoice flag arrive unparsed and callers handle null and conversion.
 */
package com.telneria.module_card.model

/**
 * Generated equals, hashCode and copy cover all 25 fields.
 */
data class ExtendMap(
    val mrchName: String?,
    val orderType: String?,
    val payWayName: String?,
    val orderNo: String?,
    val clientId: String?,
    val payWay: String?,
    val employeeCode: String?,
    val orderAmount: String?,
    val payAmount: String?,
    val createTime: String?,
    val isBigInvoice: String?,
    val name: String?,
    val sendType: String?,
    val goodsNum: String?,
    val orderNum: String?,
    val channelCode: String?,
    val destinationCity: String?,
    val travelStartTime: String?,
    val travelEndTime: String?,
    val quotaTypeName: String?,
    val travelTime: String?,
    val amount: String?,
    val departureCity: String?,
    val thisMonth: String?,
    val cumulativeReceivable: String?,

    )
