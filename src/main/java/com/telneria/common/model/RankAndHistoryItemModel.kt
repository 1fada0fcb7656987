/*
 * Bundles search rank items and search history items into one value.
 */
package com.telneria.common.model

data class RankAndHistoryItemModel(
    val rankList: List<SearchRankItemModel>,
    val historyList: List<SearchHistoryItemModel>
)
