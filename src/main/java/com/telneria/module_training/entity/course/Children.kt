/*
 * Holds one category node with ChildrenX children; every field has a default, so it builds with no
 * arguments.
 */
package com.telneria.module_training.entity.course

data class Children(
    var isCheck: Boolean = false, //是否选中
    val categoryName: String? = null,
    val categoryType: String? = null,
    val children: List<ChildrenX>? = null,
    val companyId: String? = null,
    val createBy: String? = null,
    val createTime: String? = null,
    val delFlag: Int? = null,
    val id: Int? = null,
    val level: Any? = null, //  级别
    val parentId: Any? = null,
    val sortNum: Int? = null, // 在父类中的排序
    val status: Int? = null, // 状态
    val updateBy: String? = null,
    val updateTime: String? = null
)
