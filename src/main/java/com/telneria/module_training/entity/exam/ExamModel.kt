/*
 * Describes one exam's dates, counts, score, status and intro; implementing Serializable lets Java
 * serialization write it.
 */
package com.telneria.module_training.entity.exam

import java.io.Serializable

data class ExamModel(
    val answerScore: Double,
    val canExamCount: Int,
    val endDate: String,
    val examPlanId: Int,
    val examTimeLength: Int,
    val id: Int,
    val name: String,
    val questionCount: Int,
    val startDate: String,
    val status: Int,
    val examAllowCount: Int,
    val examIntro: String
) : Serializable
