/*
 * Pairs a name with a mutable list of FollowRecommendList entries.
 */
package com.telneria.module_follow.model

data class FollowCardRecommendModel(
    val name: String,
    val followList: MutableList<FollowRecommendList>
)
