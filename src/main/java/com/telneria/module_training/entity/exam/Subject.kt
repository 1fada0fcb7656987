/*
 * Holds one exam question with its options, correct answer, scores and the user's answer;
 * showIndex is the only mutable field, so it can change after construction.
 */
package com.telneria.module_training.entity.exam

data class Subject(
    val index: Int,
    val optionName: String = "",
    val answer: String,
    val answerId: Int,
    val answerPhoto: Any,
    val appSubjectCategory: AppSubjectCategory,
    val categoryId: Int,
    val comment: Any,
    val id: Int,
    val optionList: List<Option>,
    val optionType: Int,
    val question: String,
    val questionId: Int,
    val questionScore: Int,
    val questionType: Int,
    val userAnswer: String = "",
    val userScore: Int,
    var showIndex: Int
)
