/*
 * Holds one record of details as a plain value object. Every property is nullable and defaults to
 * null, so an instance can be built from any subset of fields, and any field left out reads as
 * null.
 */
package com.telneria.module_training.entity.course

/**
 * Only the five trailing properties are var and can be reassigned after construction; all others
 * are fixed once built. The generated equals, hashCode and copy cover every constructor property,
 * including the mutable ones.
 */
data class DetialsModel(
    val bannerPath: String? = null,  //封面
    val book: Book? = null,
    val bookVo: Book? = null,
    val bookId: Int? = null,
    val categoryId: Int? = null,
    val courseCount: Int? = null,
    val companyId: String? = null,
    val courseIntroduction: String? = null,
    val introduction: String? = null,  //简介
    val filePath: String? = null,
    val videoFileId: String? = null,
    val courseName: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: Int? = null,
    val id: Int? = null,
    val limitType: Int? = null,
    val wordCount: Int? = null,
    val searchValue: Any? = null,
    val status: Int? = null,
    val studyTimes: Int? = null,
    val totalCount: Int? = null,
    val readCount: Int? = null,
    val type: Int? = null,
    val updateBy: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val name: String? = null,
    val description: String? = null,
    val updateTime: Any? = null,
    val userList: Any? = null,
    var picAndText: String? = null,  //图文内容
    var learnedDuration:Int? = null,  //已学习时长
    var duration:Int? =  null,  //总时长
    var learningFinished:Int? = null,  //是否完成学习
    var contributorList: List<ContributorModel>? = null  // 贡献者
)
