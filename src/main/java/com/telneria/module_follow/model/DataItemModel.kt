package com.telneria.module_follow.model

/**
 * All fields are non-null. copy() shares resourceUrl with the original, so editing that list
 * changes both.
 */
data class DataItemModel(
    val avatar: String,//关注的头像
    val createTime: String,//发布时间
    val dynamicContent: String,//关注内容
    val id: String,//关注id
    val isAllowed: Int,//关注是否允许评论
    val location: String,//关注发布位置
    val openId: String,//关注发布者的SAAS id
    val position: String,//关注者的职务
    val resourceType: Int,
    val resourceUrl: MutableList<String>,//视频, 图片, 语音 等连接
    val scopeType: Int,
    val status: Int,
    val userName: String,//发布者的name
    val title: String,//文章标题
    val htmlContent: String//文章内容
)
