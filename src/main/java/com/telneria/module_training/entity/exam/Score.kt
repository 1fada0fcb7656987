/*
 * Groups an answer count, question count, question type and score together.
 */
package com.telneria.module_training.entity.exam

data class Score(
    val answerCount: Int,
    val questionCount: Int,
    val questionType: Int,
    val score: Int
)
