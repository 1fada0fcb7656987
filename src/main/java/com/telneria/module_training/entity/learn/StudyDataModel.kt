/*
 * Groups a list of per-date chart points with today's, weekly and total learn time.
 */
package com.telneria.module_training.entity.learn

data class StudyDataModel(
    val chartDataList: List<ChartData>,
    val todayLearnTime: Int,
    val totalLearnTime: Int,
    val weekLearnTime: Int
)
