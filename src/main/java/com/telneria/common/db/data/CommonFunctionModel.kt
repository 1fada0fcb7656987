/*
 * Holds one row of service-entry data as an immutable data class. Only requestUrl and
 * ticketParameters are var, so they can be rewritten after construction. titleStyle is nullable
 * and defaults to 0 when omitted.
 */
package com.telneria.common.db.data

data class CommonFunctionModel(
    val id: Int,
    val clientType: Int,
    val commonSequence: Int,
    val commonStatus: Int,
    val createTime: String?,
    val description: String?,
    val groupId: Int,
    val icon: String,
    val iconType: Int,
    val name: String?,
    val requestType: Int,
    var requestUrl: String,
    val sequence: Int,
    val bussinessId: Int,
    val businessId: Int,
    val updateTime: String?,
    val titleStyle: Int ?= 0,
    var ticketParameters:LinkedHashMap<String, String>?,
    val isTop:Int,
    val hasCompany: Int
)
