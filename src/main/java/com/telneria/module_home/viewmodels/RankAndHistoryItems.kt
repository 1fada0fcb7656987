/*
 * Merges the rank list and the history page data into one model.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.RankAndHistoryItemModel
import com.telneria.common.model.SearchHistoryModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.network.HttpResponse

/**
 * 合并榜单和快捷搜索
 */
suspend fun rankAndHistoryItems(
    rankResponse: HttpResponse<List<SearchRankItemModel>>,
    historyResponse: HttpResponse<SearchHistoryModel>
): RankAndHistoryItemModel {
    // A null data field in either response becomes an empty list, so the model always gets
    // non-null lists.
    val rankItems = rankResponse.data ?: emptyList()
    val historyItems = historyResponse.data?.pageData ?: emptyList()
    return RankAndHistoryItemModel(rankItems, historyItems)
}
