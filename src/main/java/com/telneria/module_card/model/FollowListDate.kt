package com.telneria.module_card.model

/**
 * Holds the pageData list of RecordsData with total, current, pages and size counters.
 */
data class FollowListDate(
    val pageData: List<RecordsData>,
    val total: Int,
    val current: Int,
    val pages: Int,
    val size: Int
)
