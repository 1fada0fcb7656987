/*
 * One ranking entry; searchCount is kept as a String, so numeric comparisons need a conversion
 * first.
 */
package com.telneria.common.model

data class SearchRankItemModel(
    val id: Int,
    val title: String,
    /**搜索次数*/
    val searchCount: String,
    /**排名跳转链接*/
    val detailUrl: String,
    val titleStyle: Int
)
