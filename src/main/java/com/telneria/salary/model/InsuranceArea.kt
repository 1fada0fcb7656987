/*
 * Holds one area record with province, city and join-location codes and names, Int flags, audit
 * fields and two nullable Boolean check flags.
 */
package com.telneria.salary.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, and since each has a default,
 * an empty instance can be made.
 */
@Parcelize
data class InsuranceArea(
    var cityCode: Int = 0,
    var cityName: String? = null,
    var createBy: String? = null,
    var createTime: Long = 0,
    var enable: Int = 0,
    var id: Int = 0,
    var isFund: Int = 0,
    var isSocialSecurity: Int = 0,
    var joinLocationCode: Int = 0,
    var joinLocationName: String? = null,
    var keyword: String? = null,
    var proviceCode: Int = 0,
    var proviceName: String? = null,
    var remark: String? = null,
    var updateBy: String? = null,
    var updateTime: Long = 0,
    var isRecordCheck:Boolean? = false,
    var isCheck:Boolean? = false
    ) :Parcelable
