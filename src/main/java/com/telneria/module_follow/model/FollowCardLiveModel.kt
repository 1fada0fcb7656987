/*
 * Pairs a name and list with a mutable like flag, initially false.
 */
package com.telneria.module_follow.model

data class FollowCardLiveModel(
    val name: String,
    val followList: MutableList<FollowLiveList>,
    var like: Boolean = false
)
