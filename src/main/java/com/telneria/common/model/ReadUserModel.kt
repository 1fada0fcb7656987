/*
 * Pairs a user's open id with a head image URL.
 */
package com.telneria.common.model

data class ReadUserModel(
    val openId: String,
    val headImgUrl: String
)
