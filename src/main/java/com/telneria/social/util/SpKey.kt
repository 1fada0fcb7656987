/*
 * Holds the key strings that SpHelper passes to SpDelegates, one per session property, as
 * compile-time constants that are inlined where they are used.
 */
package com.telneria.social.util

object SpKey {
    const val ticket = "social_ticket"
    const val token = "social_token"
    const val userHead = "social_userHead"
    const val userCode = "social_userCode"
    const val userName = "social_userName"
    const val companyCode = "social_companyCode"
    const val companyName = "social_companyName"
    const val employeeCode = "social_employeeCode"
    const val accessToken = "social_accessToken"
    const val refreshToken = "social_refreshToken"

}
