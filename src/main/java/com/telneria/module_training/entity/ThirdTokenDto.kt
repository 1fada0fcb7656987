/*
 * Groups token strings, an Int expiry value and a nested Staff into one immutable data class whose
 * equality depends on Staff's.
 */
package com.telneria.module_training.entity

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
