/*
 * Holds one course content item's file, video, exam and viewing-progress fields.
 */
package com.telneria.module_training.entity.course

/**
 * Every property has a non-null type and no default, so each must be supplied; the Any-typed ones
 * accept any non-null value.
 */
data class CourserDetailsModel(
    val bookId: Int,
    val contentTitle: String,
    val delFlag: Int,
    val examId: Int,
    val examPlanVo: ExamPlanVo,
    val fileName: String,
    val filePath: String,
    val fileType: Any,
    val frontNodeId: Any,
    val id: Int,
    val isFirstView: Boolean,
    val sectionId: Int,
    val sortNum: Any,
    val teachingType: Int,
    val videoDuration: Any,
    val videoPath: String,
    val viewProgress: Int,

    val isDragPlay: Int,


    val isSpeedPlay: Int,


    val knowledgeType: Int,
    val knowledgeId: Int,
    val attachKnowledgeId: String
)
