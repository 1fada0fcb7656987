/*
 * Immutable holder of a numeric code and three required strings.
 */
package com.telneria.social.model

data class SocietyWebsite(
    val code: Int,
    val content: String,
    val data: String,
    val type: String
)
