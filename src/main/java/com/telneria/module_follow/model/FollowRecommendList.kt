/*
 * Holds one name, and data-class equality compares that name alone.
 */
package com.telneria.module_follow.model

data class FollowRecommendList(
    val name : String
)
