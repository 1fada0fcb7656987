package com.telneria.archives.confirm.bean

/**
 * 当前员工领导bean
 */
data class ManagerBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val `data`: List<ManagerList>? = null
)
