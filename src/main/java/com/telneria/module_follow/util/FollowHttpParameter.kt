/*
 * Collects request parameter key names for follow-module HTTP calls so callers share one spelling.
 */
package com.telneria.module_follow.util

/**
 * KEYWORD and KEYWORDS differ only in letter case, so use the one the endpoint expects.
 */
object FollowHttpParameter {
    /**
     * 公司Id
     */
    const val COMPANY_ID = "companyId"

    /**
     * 用户ID
     */
    const val USER_ID = "userId"

    const val FOLLOWED_ID = "followedId"

    /**
     * 搜索关键字
     */
    const val KEYWORD = "keyWord"

    /**
     * 目标用户Id
     */
    const val TARGET_USER_ID = "targetUserId"

    /**
     * 关键字
     */
    const val KEYWORDS = "keyword"

    /**
     * 第几页
     */
    const val PAGE_NUM = "pageNum"

    /**
     * 每页数据
     */
    const val PAGE_SIZE = "pageSize"

    /*
    网关所属的第三方系统用户唯一标识
     */
    const val OPEN_ID="openId"


}
