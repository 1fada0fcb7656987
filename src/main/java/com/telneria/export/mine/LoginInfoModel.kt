/*
 * Groups login results, and userInfo must be passed explicitly since it has no default.
 */
package com.telneria.export.mine

data class LoginInfoModel (
    val shareUrl: String? = "",
    val userId: String? = "",
    val userInfo: UserInfoModel?,
)
