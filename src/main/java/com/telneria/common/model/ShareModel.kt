package com.telneria.common.model

/**
 * 分享图标model
 *
 */
data class ShareModel(
    val typeNum: Int,
    val content: String,
    val resourceId: Int
)
