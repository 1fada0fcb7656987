package com.telneria.module_card.model

/**
 * All fields may be null, and distance and amounts arrive as text. innerLink is the only
 * non-string field.
 */
data class RecommendedInfo(
    val scoreInfo:kotlin.String? = null,//评价
    val perConsumAmount:kotlin.String? = null,//人均消费
    val shopBaseService:kotlin.String? = null,//服务
    val distance:kotlin.String? = null,//距离
    val shopLogo:kotlin.String? = null,//图标
    val businessId:kotlin.String? = null,//商家id
    val shopName:kotlin.String? = null,//名称
    val businessApplyUrl:kotlin.String? = null,//网址
    val shopId:kotlin.String? = null,//门店 ID
    val businessLineId:kotlin.String? = null,
    val shopCityName:kotlin.String? = null,//城市
    val shopDistrictName:kotlin.String? = null,//区 比如 高新区、武侯区
    val innerLink:InnerLink? = null
    )
