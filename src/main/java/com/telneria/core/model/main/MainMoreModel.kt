/*
 * Joins image, title, price, study count and jump fields with paging and sort fields; four of them
 * are typed Any.
 */
package com.telneria.core.model.main

data class MainMoreModel(
    val bannerPath: String,// 图片路径
    val detailId: Any,
    val isAsc: String,
    val jumpSourceId: Int,
    val jumpType: Int,
    val orderBy: String,
    val orderByColumn: Any,
    val pageNum: Any,
    val pageSize: Any,
    val price: Int,
    val settingId: Int,
    val studyNumber: Int,
    val title: String
)
