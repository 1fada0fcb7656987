/*
 * Defines string names for app events so that senders and handlers match on one value. Some values
 * are short codes while others spell out the name, so handlers should compare against the
 * constant.
 */
package com.telneria.core.event

object CommonEvent {
    const val RESTART_LOGIN = "restart_login"
    const val APPROVE_SCREEN = "A_SC"

    // 更新未读数量
    const val HOME_TOP_REFRESH = "htref"

    /**
     * 最上面模块 动画过程中
     */
    const val HOME_APP_SCROLL_EVENT_MOVE = "home_app_scroll_event_move"

    /**
     * 最上面模块 动画结束
     */
    const val HOME_APP_SCROLL_EVENT_UP = "home_app_scroll_event_up"

    /**
     * 关闭首页卡片
     */
    const val HOME_SLIDE_VIEW_CLOSE = "h_s_v_o"

    /**
     * 首页标签刷新
     */
    const val HOME_REFRESH_CHANNEL = "hrch"

    /**
     * 首页频道添加
     */
    const val HOME_ADD_CHANNEL = "hac"

    /**
     * 首页 顶部的常用功能
     */
    const val HOME_TOP_USED_FUNCTION = "home_top_used_function"

    /**
     * 倒计时结束
     */
    const val VER_CODE_COUNT_DOWN_END = "ver_code_count_down_end"
}
