/*
 * Wraps code, type and message around an optional DataList payload, each defaulting to null.
 */
package com.telneria.salary.model

data class ProgrammeBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val data: DataList? = null
)
