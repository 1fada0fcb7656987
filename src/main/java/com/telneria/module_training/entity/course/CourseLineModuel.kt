/*
 * Holds one course record as an immutable value; every field is a non-null constructor property
 * with no default, so each one must be supplied.
 */
package com.telneria.module_training.entity.course

/**
 * As a data class, equals, hashCode, toString and copy cover all these properties, and fields
 * typed Any need a cast before use.
 */
data class CourseLineModuel(
    val bannerPath: String,
    val book: Any,
    val bookId: Int,
    val categoryId: Int,
    val companyId: String,
    val courseIntroduction: String,
    val introduction: String,
    val courseName: String,
    val name: String,
    val type: Int,
    val sectionCount: Int,
    val filePath: String,
    val picAndText: String,
    val hasPermission: Int,
    val createBy: String,
    val createTime: Any,
    val delFlag: Int,
    val id: Int,
    val limitType: Int,
    val searchValue: Any,
    val status: Int,
    val studyTimes: Int,
    val updateBy: String,
    val updateTime: Any,
    val courseCount: Int,
    val userList: Any,
    val price: Any
)
