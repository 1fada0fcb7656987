package com.telneria.module_follow.model

/**
 * userName and followStatus are mutable; changing them alters equals and hashCode.
 */
data class FollowSearchPageDataModel(
    val userId: String,//用户id
    val avatar: String,//用户头像
    var userName: String,//用户姓名
    val followerCount: String,//关注人数
    val personalSignature: String,//个性签名
    val companyPosition: String,//岗位
    var followStatus: Int,//关注状态
)
