package com.telneria.common.model

/**
 * Only the last four fields default to null, so callers may leave them out.
 */
data class WxRecordRequestModel(
    //用户类型  0后台 1 前台
    val userType: Int,
    //openId
    val openId: String,
    //父节点
    val pid: Int,
    /**分享文章的id*/
    val articleId: Int,

    val shareUrl: String? = null,

    val shareTitle: String? = null,
    //分享缩略图地址
    val shareImgUrl: String? = null,

    val businessId: Int? = null
)
