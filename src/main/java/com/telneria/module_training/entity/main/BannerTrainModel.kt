/*
 * Immutable record whose appSettingDetailList nests AppSettingDetail entries, so one instance
 * carries a setting group together with its detail items.
 */
package com.telneria.module_training.entity.main

data class BannerTrainModel(
    val appSettingDetailList: List<AppSettingDetail>,
    val companyId: String,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val name: String,
    val schemeId: Int,
    val status: Int,
    val type: Int,
    val updateBy: String,
    val updateTime: String
)
