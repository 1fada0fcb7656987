/*
 * Holds one section item as an immutable data class: every property except id is nullable and
 * defaults to null, so only id must be given. examId and examPlanVo are typed Any?, so callers
 * must cast them.
 */
package com.telneria.module_training.entity.course

data class SectionDetail(
    val bookId: Int? = null,
    val contentTitle: String? = null,
    val delFlag: Int? = null,
    val examId: Any? = null,
    val examPlanVo: Any? = null,
    val fileName: String? = null,
    val filePath: String? = null,
    val fileType: Int? = null,
    val id: Int,
    val sectionId: Int? = null,
    val sortNum: Int? = null,
    val teachingType: Int? = null,
    val videoPath: String? = null,
    val videoName: String? = null,
    val lastBrowseId: Int? = null,
    val finishLearningSign: Int? = null,
    val isDragPlay: Int? = null,
    val isSpeedPlay: Int? = null,
    val knowledgeType: Int? = null,
    val knowledgeId: Int? = null,
    val attachKnowledgeId: Int? = null,
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it, and copy() does not carry it over.
     */
    var firstNodeName:String? = null

}
