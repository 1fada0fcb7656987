package com.telneria.social.net

import android.text.TextUtils

import java.io.Serializable

/**
 * 网络基类model
 *
 */

open abstract class SCBaseJsonData<T> : SCDataBaseError(), Serializable {

    var type: DATA_TYPE = DATA_TYPE.NETWORK
    var httpCode: Int = 0
    var msg: String? = null// 网络异常时的提示语
    var timestamp: Long = 0//服务器给出的异常发生时间
    var isAddData: Boolean = false // true:新增数据，false:合并数据
    var _IsItemChecked: Boolean = false

    fun isNetWorkData(): Boolean {
        return type == DATA_TYPE.NETWORK
    }

    /**
     * convert server data to UI model; the base implementation returns null
     */
    fun obtainUIModel(): T? {
        return null
    }

    /**
     * httpCode 0 means no HTTP status was recorded, so success then depends on exceptionType being
     * null or empty. Otherwise only 200 counts.
     */
    fun isSucc(): Boolean {
        if (httpCode == 0) {
            return if (TextUtils.isEmpty(exceptionType)) true else false
        }
        return 200 == httpCode
    }

    enum class DATA_TYPE {
        NETWORK, //网络数据
        CACHE//缓存/本地数据
    }
}
