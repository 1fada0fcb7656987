/*
 * Wraps one verification code as a non-null string with no default.
 */
package com.telneria.module_login.model

data class VerifyCode(
    val verifyCode: String
)
