/*
 * Pairs a category name and id, both nullable Strings and reassignable.
 */
package com.telneria.common.model

data class CategoryBean(
    var categoryName: String?,
    var categoryId: String?
)
