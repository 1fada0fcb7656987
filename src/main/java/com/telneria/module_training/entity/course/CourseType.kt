/*
 * Holds a course type record of dictionary label, value, sort and audit fields; every property is
 * nullable or defaulted, so it can be built with no arguments.
 */
package com.telneria.module_training.entity.course

/**
 * isCheck is the only var, defaulting to false, so it alone can change after construction.
 */
data class CourseType(
var isCheck: Boolean = false,
    val createBy: String? = null,
    val createTime: String? = null,
    val cssClass: Any? = null,
    val default: Boolean? = null,
    val dictCode: Int? = null,
    val dictLabel: String? = null,
    val dictSort: Int? = null,
    val dictType: String? = null,
    val dictValue: String? = null,
    val isDefault: String? = null,
    val listClass: Any? = null,
    val remark: Any? = null,
    val searchValue: Any? = null,
    val status: String? = null,
    val updateBy: Any? = null,
    val updateTime: Any? = null
)
