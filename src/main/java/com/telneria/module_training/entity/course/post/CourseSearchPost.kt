package com.telneria.module_training.entity.course.post

/**
 * The filter of a course or file list page: page, optional category (null for all), search text,
 * course type and sort column.
 */
class CourseSearchPost {
    var pageNum: Int = 1
    var pageSize: Int = 10
    var categoryId: Int? = null
    var searchValue: String = ""
    var type: Int? = null
    var orderByColumn: String? = null
}
