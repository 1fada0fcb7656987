/*
 * Pairs a total count with one page of share history entries; unlike ShareDate, pageData here may
 * be null.
 */
package com.telneria.common.model

data class ShareHistoryModel(
    val total:Int,
    val pageData:MutableList<ShareHistoryPageDataModel>?
)
