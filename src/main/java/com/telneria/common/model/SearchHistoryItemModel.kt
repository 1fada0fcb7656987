/*
 * Immutable record of one past search, holding its id, text and timesCount.
 */
package com.telneria.common.model

data class SearchHistoryItemModel(
    val id: Int,
    val content: String,
    val timesCount: Int
)
