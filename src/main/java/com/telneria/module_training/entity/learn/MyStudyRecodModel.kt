/*
 * Describes one study record; several fields are typed Any, so callers must check or cast them
 * before use.
 */
package com.telneria.module_training.entity.learn

/**
 * When the constructor is called without them, endDate defaults to an empty string and progress to
 * zero.
 */
data class MyStudyRecodModel(
    val banner: String,
    val beginDate: Any,
    val contentTitle: Any,
    val courseStatus: Int,
    val createTime: String,
    val delFlag: Int,
    val endDate: String = "",
    val id: Int,
    val isFinishLearning: Int,
    val isNewLearning: Any,
    val lastBrowseTime: String,
    val learnId: Int,
    val learnTime: Int,
    val learnType: Int,
    val sectionDetailId: Any,
    val sectionDetailIdType: Any,
    val progress: Int = 0,//学习进度
    val title: String,
    val trainStatus: Int,
    val userId: String
)
