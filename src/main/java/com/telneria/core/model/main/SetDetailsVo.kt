/*
 * Immutable data holder for banner, title, price, study count, jump target and paging and sort
 * fields; several fields are typed Any.
 */
package com.telneria.core.model.main

data class SetDetailsVo(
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
    val settingId: Any,
    val studyNumber: Int,
    val title: String
)
