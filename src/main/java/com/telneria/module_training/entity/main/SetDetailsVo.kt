/*
 * Data class for one detail entry, holding display values together with jump and paging fields.
 */
package com.telneria.module_training.entity.main

data class SetDetailsVo(
        val bannerPath: String,
        val detailId: Any,
        val isAsc: String,
        val jumpSourceId: Int,
        val jumpType: Int,
        val hasPermission:Int,
        val orderBy: String,
        val orderByColumn: Any,
        val pageNum: Any,
        val pageSize: Any,
        val price: Int,
        val settingId: Any,
        val studyNumber: Int,
        val title: String
)
