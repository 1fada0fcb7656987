/*
 * Holds one textbook record with its section list; lastBrowseId and finishLearningSign are var, so
 * learning progress can change without copying the object.
 */
package com.telneria.module_training.entity.course

data class Book(
    val companyId: String,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val id: Int,
    val isSequenceLearning: Int,
    val sectionList: MutableList<Section> = ArrayList(), //小节目录列表
    val updateBy: String,
    val updateTime: String,
    var lastBrowseId: Int, //当前需要播放的小节ID
    var finishLearningSign: Int, // 教材是否已经全部完成学习
)
