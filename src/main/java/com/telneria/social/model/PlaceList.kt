/*
 * Holds one place record as plain data: province, city and join-location code and name pairs, plus
 * integer settings, with several fields typed Any? that accept a value of any type.
 */
package com.telneria.social.model

/**
 * Every property defaults to null, so any subset may be given; charString is the only var, the one
 * field changeable after construction.
 */
data class PlaceList(
    val id: Int? = null,
    val enable: Any? = null,
    val remark: Any? = null,
    val createBy: Any? = null,
    val createTime: Long? = null,
    var charString: String? = null,
    val updateBy: String? = null,
    val updateTime: Long? = null,
    val keyword: Any? = null,
    val proviceCode: Int? = null,
    val proviceName: String? = null,
    val cityCode: Int? = null,
    val cityName: String? = null,
    val joinLocationCode: Int? = null,
    val joinLocationName: String? = null,
    val isSocialSecurity: Int? = null,//是否是参保地
    val isFund: Int? = null,
    val setMultiplier: Int? = null,
    val setSubsider: Int? = null,
    val setBasisModify: Int? = null,
    val setMultiplierFound: Any? = null,
    val setSubsiderFound: Any? = null,
    val setBasisModifyFound: Any? = null
)
