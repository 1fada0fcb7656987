/*
 * One answer to one question for submission, with every field mutable after construction.
 */
package com.telneria.module_training.entity.exam.post

data class Answer(
    var answerPhoto: String,
    var id: Int,
    var questionId: Int,
    var userAnswer: String
)
