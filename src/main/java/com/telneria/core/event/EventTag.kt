/*
 * Defines the string tags for position-related events so that posting and listening code match on
 * one value, and every value here is distinct.
 */
package com.telneria.core.event

/**
 * POSITION_CLOSE_OR_OPEN carries the value positionDetails, not a word built from close or open,
 * so a listener can match it only through the constant.
 */
object EventTag {
    /**
     * 刷新职位列表
     */
    const val POSITION_REFRESH = "refreshPositionList"

    /**
     * 更新职位
     */
    const val  POSITION_UPDATE = "updatePosition"

    /**
     * 发布职位
     */
    const val POSITION_RELEASE = "releasePosition"

    /**
     * 删除职位
     */
    const val POSITION_DELETE = "deletePosition"

    /**
     * 开放职位
     */
    const val POSITION_OPEN = "positionOpen"

    /**
     * 关闭或开放职位
     */
    const val POSITION_CLOSE_OR_OPEN = "positionDetails"

    /**
     * 重新置顶职位
     */
    const val POSITION_RESET_TOP = "resetTopPosition"

    /**
     * 推荐发布
     */
    const val POSITION_RECOMMEND_RELEASE = "releaseRecommendPosition"


    /**
     * 刷新所有页面
     */
    const val POSITION_ALL_REFRESH = "refreshAll"

    /**
     * 关闭页面事件
     */
    const val CLOSE_PAGE_EVENT = "closePageEvent"


    /**
     * 扩展发布
     */
    const val POSITION_EXTENSION = "extensionPosition"
}
