/*
 * Holds a single name; as a data class, it compares by value.
 */
package com.telneria.module_follow.model

data class FollowCardArticleModel(
    val name: String
)
