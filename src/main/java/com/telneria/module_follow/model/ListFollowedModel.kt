/*
 * Only total counts for equality; the pageData list starts null and is assignable only internally.
 */
package com.telneria.module_follow.model

data class ListFollowedModel(
    val total: Int
) {
    var pageData: MutableList<PageData>? = null
        private set
}
