/*
 * Immutable data class combining an article record with required share and read counters. It also
 * carries nullable reader, visitor, statistics and growth data, which callers must null-check.
 */
package com.telneria.common.model

data class ShareDetailModel(
    val articleInfo:RecordModel,
    val shareCount:Int,
    val readCount:Int,
    val shareLevel:Int,
    val totalVisitCount:Int,
    val readUserCount:Int,
    val readUserList:MutableList<ReadUserModel>?,
    val todayVisitor:VisitorModel?,
    val yesterdayVisitor:VisitorModel?,
    val lastSevenVisitor:VisitorModel?,
    val statisticsList:MutableList<StatisticsDataModel>?,
    val growthResponseList:MutableList<GrowthDataModel>?)
