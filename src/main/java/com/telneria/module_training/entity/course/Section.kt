/*
 * Holds a section's values and its SectionDetail list; data class equality compares that list too.
 */
package com.telneria.module_training.entity.course

data class Section(
    val bookId: Int,
    val delFlag: Int,
    val id: Int,
    val isSequenceLearning: Int,
    val sectionDetailList: List<SectionDetail>,
    val sectionName: String,
    val sortNum: Int
)
