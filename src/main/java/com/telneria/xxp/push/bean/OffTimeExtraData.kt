/*
 * Off-time extras: only key "1003" is mapped, and imToId and data are non-nullable.
 */
package com.telneria.xxp.push.bean

import com.google.gson.annotations.SerializedName

data class OffTimeExtraData(
    val badge: Int = 0,
    var bussinessType: String?,
    @SerializedName("1003")
    var `_$1003`: Int = 0,
    var imToId: String,
    var data: String
)
