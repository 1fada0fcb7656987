/*
 * Holds a user's profile and follow counts; followerCount and followStatus stay mutable.
 */
package com.telneria.module_follow.model

data class UserConfigModel(
    val userId: String,
    val imUserId:String,
    val userName:String,
    val label:String,
    val companyPosition:String,
    val followedCount:Int,
    var followerCount:Int,
    val dynamicCount:Int,
    val selfType:Int,
    var followStatus:Int
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var avatar: String? = null
}
