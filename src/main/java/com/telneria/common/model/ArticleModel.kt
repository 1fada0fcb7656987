/*
 * Carries one page of records with paging counters; records may be null rather than empty.
 */
package com.telneria.common.model

data class ArticleModel(
        val total: Int,
        val size: Int,
        val current: Int,
        val pages: Int,
        val hitCount: Boolean,
        val searchCount: Boolean,
        val records: List<RecordModel>?,
)
