/*
 * Mutable holder; img and url are excluded from equals, copy and toString.
 */
package com.telneria.module_follow.model

data class FollowNavModel(
    var imgId : Int,
    var name : String,
    var type: Int = 0
){
    var img : String? = null
    var url: String? = null
}
