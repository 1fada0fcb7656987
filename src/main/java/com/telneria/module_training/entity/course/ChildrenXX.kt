/*
 * Holds one category node under ChildrenX; its children list is typed only as Any, so typed
 * nesting stops here, and all fields default to null.
 */
package com.telneria.module_training.entity.course

data class ChildrenXX(
    val categoryName: String? = null,
    val categoryType: String? = null,
    val children: List<Any>? = null,
    val companyId: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: Int? = null,
    val id: Int? = null,
    val level: Any? = null,
    val parentId: Int? = null,
    val sortNum: Int? = null,
    val status: Int? = null,
    val updateBy: String? = null,
    val updateTime: String? = null
)
