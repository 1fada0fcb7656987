/*
 * Shared keys and values: a preferences file name, event names, location result codes, and the
 * system codes XBX, XCL and XSC that UserInfoUtils uses to pick a user entry.
 */
package com.telneria.base;

public class Constants {
    public static final String SP_NAME_USER = "app_info";

    //IM 业务线ID
    public static int businessLineForIM = 12;

    //渠道
    public static String channel = "xxf";

    //登录
    public static final String LOGIN_EVENT = "login_event";

    //切换公司
    public static final String CHANGE_COMPANY = "xxf_change_company";

    //定位信息
    public static final int LOCATION_SUCCESS = 1;
    public static final int LOCATION_FAIL = -1;

    public static final String XBX = "XBX";
    public static final String XCL = "XCL";
    public static final String XSC = "XSC";

    public static final String XFETE = "XFETE";
    public static final String XTRAVEL = "XTRAVEL";

    public static final String TAOBAO_GOODS_CHANNEL = "99";
}
