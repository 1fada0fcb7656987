/*
 * Immutable four-field entry; since every field is val, copy() produces altered versions.
 */
package com.telneria.module_follow.model

data class PageData(
    val avatar: String,
    val userId: String,
    val userName: String,
    val type: Int
)
