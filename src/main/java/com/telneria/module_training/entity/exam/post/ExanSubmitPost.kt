/*
 * Exam submission body as a data class; only answerList has a default, an empty list.
 */
package com.telneria.module_training.entity.exam.post

data class ExanSubmitPost(
    var answerId: Int,
    var answerList: List<Answer> = ArrayList(),
    var examId: Int
)
