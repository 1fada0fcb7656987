/*
 * Holds one record together with its total, today's and yesterday's read counts.
 */
package com.telneria.common.model

data class ShareHistoryPageDataModel(val articleInfo: RecordModel,
                                     val totalReadCount: Int,
                                     val todayReadCount: Int,
                                     val yesterdayReadCount: Int)
