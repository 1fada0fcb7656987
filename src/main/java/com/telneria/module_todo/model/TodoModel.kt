package com.telneria.module_todo.model

/**
 * Paged result: records is one page, total counts all records.
 */
data class TodoModel(

    val current: Int,
    val pages: Int,
    val records: List<Record>, // 记录集合
    val searchCount: Boolean,
    val size: Int, // 页大小
    val total: Int // 总数
)
