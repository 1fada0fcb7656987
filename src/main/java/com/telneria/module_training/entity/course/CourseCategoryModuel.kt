/*
 * Wraps an optional list of Children that defaults to null when omitted.
 */
package com.telneria.module_training.entity.course

data class CourseCategoryModuel(
    val children: List<Children>?=null
)
