/*
 * Collects the string codes that identify app-wide events. Every member but ORDER_TAKEAWAY_UEL is
 * a compile-time constant, so senders and receivers share one literal, and a code matches only
 * when the strings are equal. Because matching is by value, two names with the same string act as
 * one event, and renaming a constant is harmless while changing its value is not. The object holds
 * no other state and defines no methods.
 */
package com.telneria.common.event

/**
 * dec:公共需要的事件码
 */
object CommonEvent{

    /**
     * 简历更新头像
     */
    const val EDIT_AVATAR="edit_avatar"
    /**
     * 是否同步简历
     */
    const val EDIT_RESUME="edit_resume"

    /**
     * 简历更新地址
     */
    const val MODIFY_ADDRESS="modify_address"

    const val UPDATE_HOME_LIST="update_home_list"

    /**
     * 删除动态
     */
    const val FOLLOW_DELETE_DYNAMIC="f_delete_dynamic"

    /**
     * 添加或者取消关注
     */
    const val ADD_OR_CANCEL_FOLLOW="add_or_cancel_follow"

    /**
     * 刷新关注列表页面
     */
    const val REFRESH_FOLLOW_LIST="refresh_follow_list"

    const val SLIDE_LAYOUT_STATUS="slide_layout_status"

    const val CHANGE_TAB_BG="cg_tab_bg"

    /**
     * Short values such as this one must still differ from every other value in the object, or
     * receivers of one code would also react to the other.
     */
    const val HIDE_BOTTOM_VIEW="hiBV"

    const val CHANGE_BOTTOM_VIEW="CBV"

    const val CHANGE_TAB="cg_tab"


    /**
     * 切换回首页
     */
    const val SWITCH_TO_SHOUYE="SWITCH_TO_SHOUZHI"

    /**
     * 回推荐
     */
    const val SWITCH_TO_RECOMMEND="SWITCH_TO_RECOMMEND"

    /**
     * 回首页
     */
    const val SWITCH_TO_SHOUZHI="SWITCH_TO_SHOUZHI"

    /**
     * 首页配额,额度回首页
     */
    const val SWITCH_TO_QUOTA="SWITCH_TO_Quota"

    /**
     * 首页补助回首页
     */
    const val SWITCH_TO_ALLOWANCE="SWITCH_TO_ALLOWANCE"

    /**
     * Matching is exact and case-sensitive, so SWITCH_TO_QUOTA, whose value mixes upper and lower
     * case, only matches when senders use the constant rather than retyping the text.
     */
    const val SWITCH_TO_XY="SWITCH_TO_XY"

    const val CARD_ORDER_FOOD="card_order_food"
    /**
     * 功能更新
     */
    const val CARD_FUNCTION="card_function"
    /**
     * 新闻更新
     */
    const val CARD_NEWS="card_news"
    /**
     * 动态更新
     */
    const val CARD_CIRCLE="card_circle"
    /**
     * 旅游更新
     */
    const val CARD_TRAVEL="card_travel"

    /**
     * 玩乐更新
     */
    const val CARD_PLAY="card_play"
    /**
     * 往来赛事
     */
    const val CARD_EVENT="card_event"

    const val RECOMMEND_TOP="re_top"

    const val SHARE_XY="s_xy"

    /**
     * 首页刷新
     */
    const val HOME_TOP_REFRESH="htref"

    /**
     * 验证码开始
     */
    const val VER_CODE_COUNT_DOWN_BEGIN="ver_code_count_down_begin"

    /**
     * 验证码结束
     */
    const val VER_CODE_COUNT_DOWN_END="ver_code_count_down_end"

    /**
     * 短信登录--输入手机号，点击输入账号登录
     */
    const val PHONE_NOT_REGISTER_GO_REGISTER="phone_not_register_go_register"

    /**
     * 短信登录--输入手机号，未注册或已注册未关联企业
     */
    const val PHONE_NOT_REGISTER="phone_not_register"

    const val SELECTED_TURN_TRUE="selected_turn_true"
    /**
     *刷新审批列表
     */
    const val APPROVAL_REFRESH="approval_refresh"

    const val OPEN_CUSTOMER="op_cust"

    /**
     * This value differs from SWITCH_TO_SHOUZHI by its prefix, so the two stay separate codes,
     * while SWITCH_TO_SHOUYE holds the very same string as SWITCH_TO_SHOUZHI, so a value match
     * cannot tell those two apart.
     */
    const val CALL_SWITCH_TO_SHOUZHI="CALL_SWITCH_TO_SHOUZHI"
    /*
    搜索首页可视布局
     */
    const val SEARCH_LOCATION="search_location"
    /*
    搜索首页联系人
     */
    const val SEARCH_CONTACTS_INFO="search_contacts_info"


    /*
    刷新搜素历史纪律
     */
    const val SEARCH_HISTORY_REFRESH="search_history_refresh"
    /*
   打电话
    */
    const val SEARCH_CONTACTS_CALL="search_contacts_call"
    /*
    隐藏软键盘
     */
    const val SEARCH_HIDE_SOFT_KEYBOARD="search_hide_soft_keyboard"
    /*
    搜素关键字
     */
    const val SEARCH_KEYWORD="search_keyword"
    /*
   处理搜素关键字
    */
    const val SEARCH_INPUT_KEYWORD="search_input_keyword"
    /*
    搜素常用联系人
     */
    const val SEARCH_COMMON_CONTACTS_CLICK="search_common_contacts_click"
    /*
  进入搜素首页
   */
    const val SEARCH_LOCATION_MOVE_LOCATION="search_location_move_location"
    /*
     搜素常用功能
     */
    const val SEARCH_COMMON_FUNCTION_CLICK="search_common_function_click"
    /*
    目标定位
    */
    const val SELECT_LOCATION="selected_location"
    /*
     跳转联系人及功能静态页
     */
    const val SEARCH_NAVIGATE_TO_PAGE="search_navigate_to_page"

    const val SEARCH_GOODS_FILTER="search_goods_filter"

    const val SEARCH_REPORT_FILTER="search_report_filter"

    const val SEARCH_SORT="search_sort"
    /*
     三方权益刷新消息吗
     */
    const val UPDATE_COM_FUBC_CARD="UCFC"

    const val RECOMMEND_FUNC_CLICK="RFCK"
    /*
     搜素联系，跳转联系人详情
     */
    const val SEARCH_CONTACTS_CLICK="search_contacts_click"
    /*
     搜素商超关键字
     */
    const val SEARCH_SUGGEST="search_suggest"
    /*
     商超列表
     */
    const val SUPER_MARKET_LIST="super_market_list"
    /*
     重新登陆
     */
    const val RESTART_LOGIN="restart_login"

    /*
     刷新token
     */
    const val REFRESH_TOKEN="r_token"

    /*
    升级确认
     */
    const val UPDATE_APP_GO_ON="update_go_on"
    /*
    升级暂停
    */
    const val UPDATE_APP_PAUSE="update_pause"
    /*
    升级取消
    */
    const val UPDATE_APP_CANCEL="update_cancel"

    /*
    退出登录
     */
    const val SINGLE_LOGIN_OUT="single_login_out"


    /**
     * 审批筛选
     */
    const val APPROVE_SCREEN="A_SC"


    /**
     * Kotlin inlines const values into each calling class at compile time, so after a value here
     * changes, every module that reads it must be rebuilt or it keeps comparing against the old
     * string.
     */
    const val HOME_FRAGMENT_REFRESH="h_fa_rs"


    const val HOME_TOP_TAB="home_top_tab"

    const val HOME_TOP_USED_FUNCTION="home_top_used_function"


    const val HOME_RESULT="home_result"


    const val HOME_APP_SCROLL_EVENT_UP="home_app_scroll_event_up"

    const val HOME_APP_SCROLL_EVENT_MOVE="home_app_scroll_event_move"


    const val GROUP_LIST_DATA="group_list_data"


    const val FLOAT_PLAYER_VIDEO="float_player_video"
    /**
     * 修改频道后添加
     */
    const val HOME_ADD_CHANNEL="hac"


    /**
     * 修改频道后移除
     */
    const val HOME_REFRESH_CHANNEL="hrch"

    /**
     * 获取网络状态
     */
    const val HOME_CHECK_NEXTWORK="h_c_next"

    /**
     * 滑到第几个
     */
    const val HOME_CURRENT_ITEM="h_cur_item"

    /**
     * 上次是第几个
     */
    const val HOME_LAST_ITEM="h_last_item"

    /**
     * 关闭首页广告页
     */
    const val HOME_SLIDE_VIEW_CLOSE="h_s_v_o"

    /**
     * Unlike its neighbours this is a mutable var, not a const, so it is one process-wide value
     * that any code can reassign and that is read at call time rather than inlined; it starts
     * empty until something assigns it.
     */
    var ORDER_TAKEAWAY_UEL=""

    //饿了么订单详情
    const val ORDER_TAKEAWAY_DETAIL="ORDER_TAKEAWAY_DETAIL"

    /**
     * 考勤打开
     */
    const val HRM_CLOCK="hrm_clock"
}
