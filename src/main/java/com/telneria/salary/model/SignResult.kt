/*
 * Immutable result with a numeric code, content and type strings, and an untyped data payload.
 */
package com.telneria.salary.model

data class SignResult(
    val code: Int,
    val content: String,
    val data: Any,
    val type: String
)
