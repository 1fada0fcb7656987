/*
 * Response wrapper: status code, type, message and an optional PlaceList list.
 */
package com.telneria.salary.model

data class SocialSecurityBean(
    val code: Int? = null,
    val type: String? = null,
    val message: String? = null,
    val data: List<PlaceList>? = null
)
