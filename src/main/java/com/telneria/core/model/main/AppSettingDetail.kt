/*
 * Holds one entry of BannerTrainModel's appSettingDetailList: image path, title and jump fields.
 */
package com.telneria.core.model.main

data class AppSettingDetail(
    val bannerPath: String,// 图片路径
    val delFlag: Int,
    val id: Int,
    val jumpSourceId: Int,
    val jumpType: Int,
    val settingId: Int,
    val title: String// 标题
)
