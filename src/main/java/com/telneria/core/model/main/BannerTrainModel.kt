/*
 * Groups a named list of AppSettingDetail entries with ids, status, type and audit fields; every
 * property is declared non-nullable.
 */
package com.telneria.core.model.main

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
