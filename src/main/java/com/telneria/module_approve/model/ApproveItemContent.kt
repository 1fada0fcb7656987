/*
 * Immutable wrapper around a list of strings, compared by its list contents.
 */
package com.telneria.module_approve.model

data class ApproveItemContent(
    val list: List<String>
)
