/*
 * Pairs a total with a mutable list of history items, so callers can change the page in place.
 */
package com.telneria.common.model

data class SearchHistoryModel(
    val total: Int,
    val pageData: MutableList<SearchHistoryItemModel>
)
