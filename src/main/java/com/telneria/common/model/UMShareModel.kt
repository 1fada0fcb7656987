package com.telneria.common.model

/**
 * 友盟分享数据
 */
data class UMShareModel(
    val shareUrl: String,
    val sharePath: String,
    val shareDes: String,
    val shareTitle: String
)
