/*
 * Carries an exam plan's settings and counts as read-only values; as a data class, it compares,
 * hashes, copies and prints by every constructor property.
 */
package com.telneria.module_training.entity.course

/**
 * Properties typed Any accept any value, so readers must check or cast them before use.
 */
data class ExamPlanVo(
    val certificateId: Any,
    val companyId: String,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val endDate: String,
    val examAllowCount: Int,
    val examAnswerVoList: Any,
    val examIntro: String,
    val examPaperId: Int,
    val examPaperName: Any,
    val examTimeLength: Int,
    val id: Int,
    val isGrantCertificate: Any,
    val isQuestionOptionRandom: Any,
    val isQuestionSortRandom: Any,
    val name: String,
    val params: Params,
    val passCount: Any,
    val passScore: Int,
    val score: Any,
    val sourceId: Int,
    val canExamCount: Int,
    val sourceType: Int,
    val startDate: String,
    val status: Int,
    val subjectCount: Any,
    val totalCount: Any
)
