/*
 * Carries a code, a Data payload and a msg, all required and non-null.
 */
package com.telneria.module_training.entity.course

data class CourseFileInfoDto(
    val code: Int,
    val `data`: Data,
    val msg: String
)
