/*
 * Holds one question in a live exam, with its options, score, type and the user's reply.
 */
package com.telneria.module_training.entity.exam

import com.telneria.module_training.entity.exam.post.Answer

data class ExamLiveDataModule(
    val index: Int,
    val id: Int,
    var answer: Any,
    val answerId: Int,
    val answerPhoto: Any,
    val categoryId: Int,
    val comment: Any,
    val commitTime: Any,
    val companyId: String,
    val difficulty: Int,
    val optionList: List<Option>,
    val optionSortData: Any,
    val optionType: Int,
    val question: String,
    val questionId: Int,
    val questionScore: Double,
    val questionType: Int,
    val reviewerBy: Any,
    val reviewerTime: Any,
    val userAnswer: Any,
    val userScore: Any,
    var answerList: Answer,
    var showIndex: Int,
    var imagePathList: List<String>
)
