/*
 * Holds one module entry: order, payment, point and shop fields, a mutable request URL, and ticket
 * parameters kept in insertion order by a LinkedHashMap.
 */
package com.telneria.module_mine.model

import java.util.LinkedHashMap

data class ModuleInfo(
    val businessId: Int,
    val channelCode: String,
    val clientId: String,
    val clientName: String,
    val createTime: String,
    val goodsNum: String,
    val imageUrl: String,
    val mrchName: String,
    val name: String,
    val orderAmount: String,
    val orderNo: String,
    val orderStatus: String,
    val orderStatusName: String,
    val orderType: String,
    val payTime: String,
    val requestType: Int,

    var requestUrl: String,
    val shopId: String,
    val ticketParameters: LinkedHashMap<String, String>,

    val payPoints:String,
    val orderPoints:String,
    val titleStyle:String?,
    val payStatus:String
)
{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these two; both start
     * null.
     */
    var cardType: String?=null
    var icon: String?=null
}
