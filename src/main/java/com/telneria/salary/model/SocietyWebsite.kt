/*
 * Immutable record holding a numeric code with content, data and type strings, compared by all
 * four fields.
 */
package com.telneria.salary.model

data class SocietyWebsite(
        val code: Int,
        val content: String,
        val `data`: String,
        val type: String
)
