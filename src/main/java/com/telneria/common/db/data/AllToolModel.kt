/*
 * Groups a named, ordered set of tools with status and timestamps.
 */
package com.telneria.common.db.data

data class AllToolModel(
    val createTime: String,
    val galaxyTools: List<CommonFunctionModel>,
    val id: Int,
    val name: String,
    val sequence: Int,
    val status: Int,
    val updateTime: String
)
