/*
 * Immutable setting detail entry; data class equality and copy() cover all seven fields.
 */
package com.telneria.module_training.entity.main

data class AppSettingDetail(
    val bannerPath: String,
    val delFlag: Int,
    val id: Int,
    val jumpSourceId: Int,
    val jumpType: Int,
    val settingId: Int,
    val title: String
)
