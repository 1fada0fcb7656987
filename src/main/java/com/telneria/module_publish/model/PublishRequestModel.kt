/*
 * Holds the body of a publish request: the text content, an optional resource link, optional place
 * fields, and integer codes for resource type, visibility scope and download permission, with a
 * named constant in the companion object for each code value.
 */
package com.telneria.module_publish.model

/**
 * resourceType, scopeType and isAllowed have no defaults, so callers must pass them. They are
 * plain Int, so the companion constants are not enforced and any value is accepted.
 */
data class PublishRequestModel(
        val dynamicContent: String,                         //文本内容
        val resourceUrl: String? = null,                    //资源链接/图片
        val resourceType: Int,                              //文件类型（1文字，2图文，3视频，4文章）
        val scopeType: Int,                                 // 发布类型（0公开，1好友 2私密）
        val isAllowed: Int,                                 //是否允许下载（1允许，0禁止）
        val position: String? = null,                       //发布地点
        val location: String? = null                        //定位地址
) {
    companion object {
        const val RESOURCE_TYPE_WORD: Int = 1       // 文件类型（1文字，2图文，3视频，4文章）
        const val RESOURCE_TYPE_IMAGE_TEXT: Int = 2 // 文件类型（1文字，2图文，3视频，4文章）
        const val RESOURCE_TYPE_VIDEO: Int = 3      // 文件类型（1文字，2图文，3视频，4文章）
        const val RESOURCE_TYPE_ARTICLE: Int = 4    // 文件类型（1文字，2图文，3视频，4文章）
        const val SCOPE_TYPE_PUBLIC = 0             // 发布类型（0公开，1好友 2私密）
        const val SCOPE_TYPE_FELLOW = 1             // 发布类型（0公开，1好友 2私密）
        const val SCOPE_TYPE_PRIVATE = 2            // 发布类型（0公开，1好友 2私密）
        const val ALLOWED = 1                       // 是否允许下载（1允许，0禁止）
        const val NOT_ALLOWED = 0                   // 是否允许下载（1允许，0禁止）
    }
}
