/*
 * Groups a code, type and message with a DataList payload, each nullable and defaulting to null.
 */
package com.telneria.social.model

data class ProgrammeBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val data: DataList? = null
)
