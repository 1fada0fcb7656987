/*
 * Holds a user's profile fields; all are nullable and default to empty strings, so UserInfo()
 * needs no arguments.
 */
package com.telneria.module_login.model

data class UserInfo(
    val gender: String? = "",
    val openId: String? = "",
    val channel: String? = "",
    val mobile: String? = "",
    val newOpenId: String? = "",
    val avatar: String? = "",
    val sys: String? = "",
    val userName: String? = ""
)
