/*
 * Holds one page of records of type T with its paging counts.
 */
package com.telneria.xtravel.data

/**
 * total, size, current and pages are separate fields, and nothing here keeps them consistent.
 */
data class BaseWrapperData<T>(
    val records: List<T>,
    val total: Int,
    val size: Int,
    val current: Int,
    val searchCount: Boolean,
    val pages: Int
)
