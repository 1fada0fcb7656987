/*
 * Holds one banner record as a flat, read-only Kotlin data class, so instances compare by value
 * and a changed record comes only from copy().
 */
package com.telneria.xtravel.data

/**
 * Every property except isSingle must be passed to the constructor, and none of them accepts null;
 * isSingle defaults to false when omitted. Times, ids and URLs stay raw strings, and nothing here
 * parses or checks them.
 */
data class BannerInfo(
    val id: Int,
    val adName: String,
    val adBusinessLine: Int,
    val adStatus: Int,
    val adMediaType: Int,
    val adBannerNo: Int,
    val adBannerSort: Int,
    val provinceCode: Int,
    val cityCode: Int,
    val districtCode: Int,
    val recommendState: Int,
    val openState: Int,
    val loginState: Int,
    val navigationState: Int,
    val screenState: Int,
    val address: String,
    val backgroundImage: String,
    val adCode: String,
    val adStartTime: String,
    val adEndTime: String,
    val createTime: String,
    val addressType: Int,
    val pushScreenCount: Int,
    val whetherJoinActivity: String,
    val activityId: String,
    val whetherPushScreenUrl: String,
    val nativeServiceName: String,
    val addressName: String,
    val videoUrl: String,
    val `videoSize`: String,
    val videoCoverUrl: String,
    val skuId:String,
    val otherSkuId:String,
    val channelId: String,
    val isSingle:Boolean=false
)
