/*
 * Holds a required, non-null list of Children, unlike the nullable list in CourseCategoryModuel.
 */
package com.telneria.module_training.entity.course

data class CourseCatoryModuel(
    val categoryList: List<Children>
)
