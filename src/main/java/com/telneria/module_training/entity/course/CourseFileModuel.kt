/*
 * Holds one file record: its name, path, extension, type, size, permission, status and audit
 * fields.
 */
package com.telneria.module_training.entity.course

/**
 * fileDeadline and folderId are typed Any, so callers must check their runtime type before use.
 */
data class CourseFileModuel(
    val categoryId: Int,
    val companyId: String,
    val createBy: String,
    val createTime: String,
    val delFlag: Int,
    val downloadPoints: Int,
    val downloadTimes: Int,
    val fileDeadline: Any,
    val fileExtension: String,
    val fileName: String,
    val filePath: String,
    val filePosition: String,
    val fileSize: Int,
    val fileSizeName: String,
    val fileType: String,
    val folderId: Any,
    val id: Int,
    val permissionType: Int,
    val status: Int,
    val updateBy: String,
    val updateTime: String
)
