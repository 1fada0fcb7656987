/*
 * Wraps a single Long shareId as an immutable value object.
 */
package com.telneria.common.model

data class ArticleShareModel(
        val shareId: Long
)
