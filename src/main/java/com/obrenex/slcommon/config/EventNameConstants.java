package com.obrenex.slcommon.config;

/**
 * EventName统一配置
 */

public interface EventNameConstants {
    // 登录
    String LOGIN = "login";

    //跳转到新客服
    String TO_XINKEFU = "to_xinkefu";

    //切换城市
    String CHANGE_LOCATION = "change_location";

    //切换公司
    String CHANGE_COMPANY = "change_company";

    //关闭二级顶部tab切换
    String HIDE_MAIN_TOP_TAB = "hide_main_top_tab";

    //设置二级顶部tab切换
    String SET_MAIN_TOP_TAB = "set_main_top_tab";

    // 分享
    String IM_SHARE = "im_share";
    // 分享 - 用于测试
    String IM_SHARE_TEXT = "im_share_test";
    // 二级tab中间按钮被点击
    String MAIN_SECOND_TAB_CLICK = "main_second_tab_click";
    // 切换到二级tab中间按钮
    String MAIN_SECOND_TAB_SELECT = "main_second_tab_select";
}
