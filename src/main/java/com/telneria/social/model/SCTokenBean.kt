package com.telneria.social.model

/**
 * Answer to exchanging the social-security ticket: status code (200 for success), message and
 * the signed-in user with their tokens.
 */
data class SCTokenBean(
    val code: Int? = null,
    val msg: String? = null,
    val data: Data? = null
) {
    data class Data(
        val access_token: String? = null,
        val refresh_token: String? = null,
        val name: String? = null,
        val userCode: String? = null,
        val companyCode: String? = null,
        val employeeCode: String? = null,
        val userLogoUrl: String? = null
    )
}
