/*
 * Lists relative endpoint paths under workflow/v2 for follow, personal dynamic, user profile and
 * work home statistics requests. The paths have no host and no leading slash, so they are only
 * usable once joined to a base URL.
 */
package com.telneria.module_follow.util

/**
 * Being const, these values are inlined at each use site, so code that uses them must be
 * recompiled after a path changes.
 */
object FollowHttpUrl {
    /*关注列表*/
    const val LIST_FOLLOWED = "workflow/v2/follow/listFollowed"

    /*推荐搜索用户*/
    const val RECOMMEND_SEARCH_USER = "workflow/v2/follow/recommendSearchUser"

    /*搜索用户*/
    const val SEARCH_USERS = "workflow/v2/follow/searchUsers"

    /*根据用户Id查询用户信息*/
    const val GET_USER_BYUSER_ID = "workflow/v2/follow/getUserByUserId"

    /*关注用户*/
    const val ADD_FOLLOW = "workflow/v2/follow/addFollow"

    /*取消用户关注*/
    const val CANCEL_FOLLOW = "workflow/v2/follow/cancelFollow"

    /*关注用户的动态*/
    const val ATTENTION_DYNAMIC = "workflow/v2/follow/attentionDynamic"

    /*个人动态*/
    const val GET_PERSONAL_DYNAMIC = "workflow/v2/personalDynamic/personalDynamic"

    /*编辑个人信息*/
    const val EDIT_RESUME = "workflow/v2/user/editResume"

    /*获取其他用户个人动态*/
    const val GET_OTHER_DYNAMIC = "workflow/v2/personalDynamic/otherDynamic"

    /*删除个人动态*/
    const val DELETE_DYNAMIC = "workflow/v2/personalDynamic/deleteDynamic"

    /*修改头像*/
    const val EDIT_AVATAR = "workflow/v2/user/editAvatar"

    /**
     * 工作首页-统计信息
     */
    const val STATISTICS_INFO = "workflow/v2/home/statistics/info"

    /**
     * 工作首页-个人统计信息
     */
    const val STATISTICS_SELF_INFO = "workflow/v2/home/statistics/self/info"

}
