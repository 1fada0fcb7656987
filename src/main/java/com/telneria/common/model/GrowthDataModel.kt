/*
 * Keeps days, account and share counts as nullable strings, so arithmetic needs a null check and a
 * parse first.
 */
package com.telneria.common.model

data class GrowthDataModel(
    val days: String?,
    val accountCount: String?,
    val shareCount: String?
)
