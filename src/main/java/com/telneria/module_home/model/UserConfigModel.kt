/*
 * Holds one user's profile, follow counts and follow status; followerCount and followStatus are
 * var, so they can be changed in place.
 */
package com.telneria.module_home.model

data class UserConfigModel(
    val userId: String,
    val imUserId: String,
    val userName: String,
    val label: String,
    val companyPosition: String,
    val followedCount: Int,
    var followerCount: Int,
    val dynamicCount: Int,
    val selfType: Int,
    var followStatus: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy() result starts with it null.
     */
    var avatar: String? = null
}
