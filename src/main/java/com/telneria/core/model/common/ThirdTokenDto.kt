/*
 * Bundles the token fields, expiry, scope and user identity with a nested Staff record as one
 * read-only value.
 */
package com.telneria.core.model.common

data class ThirdTokenDto(
    val access_token: String,
    val avatar: String,
    val channel: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val staff: Staff,
    val token_type: String,
    val user_id: String,
    val username: String
)
