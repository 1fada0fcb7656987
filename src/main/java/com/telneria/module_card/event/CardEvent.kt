/*
 * String keys naming the follow and unfollow card events.
 */
package com.telneria.module_card.event

object CardEvent {
    const val ADD_FOLLOW = "add_follow"
    const val CANCEL_FOLLOW = "cancel_follow"
}
