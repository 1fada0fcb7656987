/*
 * Describes a past exam result: time and attempt limits, subject count, raw and final scores, a
 * changeable pass flag, and per-entry records.
 */
package com.telneria.module_training.entity.exam

data class ExamHisScoreModel(
    val endDate: String? = null,
    //本次允许考试
    val examAllowCount: Int? = null,
    val examTimeLength: Int? = null,
    val subjectCount: Int? = null,
    val score: Double? = null,
    val finalScore: Double? = null,
    var isPass: Int? = null,
    val list: List<ExamHisScoreDataModel>
)
