/*
 * Pairs a fixed token with a refresh token that can be reassigned in place.
 */
package com.telneria.export.common

data class TokenModel(
    val token:String,
    var refreshToken:String
)
