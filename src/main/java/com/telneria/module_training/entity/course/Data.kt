/*
 * Immutable value holding one course file's category, name, extension, path, size, type and id.
 */
package com.telneria.module_training.entity.course

data class Data(
    val categoryId: Int,
    val fileExtension: String,
    val fileName: String,
    val filePath: String,
    val fileSize: Int,
    val fileType: String,
    val id: Int
)
