/*
 * Immutable record mixing typed fields with Any-typed ones (detailId, orderByColumn, pageNum,
 * pageSize), so those four accept any non-null value.
 */
package com.telneria.module_training.entity.main

data class MainMoreModel(
    val bannerPath: String,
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
