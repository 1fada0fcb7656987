/*
 * Holds a section id and a section detail id, both required and non-null.
 */
package com.telneria.module_training.entity.course

data class SectionModel(
    val sectionId: Int,
    val sectionDetailId: Int,
    )
