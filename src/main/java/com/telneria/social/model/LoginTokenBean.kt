/*
 * Groups token strings, a lifetime and two codes, all null by default.
 */
package com.telneria.social.model

/**
 * The two code fields are typed Any, so readers must check their type.
 */
data class LoginTokenBean(
        val access_token: String? = null,
        val companyCode: Any? = null,
        val employeeCode: Any? = null,
        val expires_in: Int? = null,
        val refresh_token: String? = null,
        val scope: String? = null,
        val token_type: String? = null
)
