/*
 * Extra push fields; Gson binds JSON keys "1003", "1004" and "1005" to the backtick-named Ints,
 * which default to zero.
 */
package com.telneria.xxp.push.bean

import com.google.gson.annotations.SerializedName

data class ExtraData(
    val badge : Int = 0,
    val bussinessType : String?,
    @SerializedName("1003")
    var `_$1003` : Int = 0,
    @SerializedName("1005")
    var `_$1005`: Int = 0,
    @SerializedName("1004")
    var `_$1004`: Int = 0,
    val imToId : String?
)
