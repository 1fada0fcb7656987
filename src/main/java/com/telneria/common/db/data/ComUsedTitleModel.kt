/*
 * Pairs a group's numeric id with its display name.
 */
package com.telneria.common.db.data

data class ComUsedTitleModel (
    val id: Int,
    val groupName: String
)
