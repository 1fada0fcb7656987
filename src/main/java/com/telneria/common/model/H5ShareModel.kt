package com.telneria.common.model

/**
 *  描述: h5共享
 */
data class H5ShareModel(
    val shareType: List<Int>?,//分享类型
    val title: String?,
    val description: String?,
    val picUrl: String?,
    val webUrl: String?,
    val miniPath: String?,
    val miniName: String?
)
