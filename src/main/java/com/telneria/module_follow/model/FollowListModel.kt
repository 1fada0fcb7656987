/*
 * Immutable data holder pairing a list of Record items with paging counters.
 */
package com.telneria.module_follow.model

data class FollowListModel(
    val current: Int,
    val hitCount: Boolean,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int,
)
