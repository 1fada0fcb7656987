/*
 * Holds one node of a category tree, linked upward by parentId and downward by its ChildrenXX
 * list; every field is nullable and defaults to null when absent.
 */
package com.telneria.module_training.entity.course

data class ChildrenX(
    val categoryName: String? = null,
    val categoryType: String? = null,
    val children: List<ChildrenXX>? = null,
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
