/*
 * Response wrapper with a numeric code, content and type strings, and a required PaySlips payload.
 */
package com.telneria.salary.model

data class PaySlipsResult(
        val code: Int,
        val content: String,
        val data: PaySlips,
        val type: String
)
