/*
 * Singleton facade over login state and stored user data. Login checks and the jump to the login
 * page go through the register callback held by H5RegisterHelper. Tokens, user fields and company
 * ids are read from UserInfoUtils for each business line, and the overloads without a line use
 * LINE_XSC. The string getters return "" when nothing is stored for the line.
 * getBusinessLineToken, getUserInfo and getUserCompanyId return whatever UserInfoUtils yields.
 */
package com.obrenex.slcommon.login.util;

import android.content.Context;

import com.telneria.base.H5RegisterHelper;
import com.telneria.base.UserInfoData;
import com.telneria.base.UserInfoUtils;

/**
 * 鲜商城登录以及登录信息工具类
 */
public class LoginUtils {

    /**
     * The LINE_ values are business-line keys passed unchanged to UserInfoUtils to choose whose
     * token and user info are read.
     */
    public static final String LINE_XSC = "XSC";

    public static final String LINE_XCL = "XCL";

    public static final String LINE_XBX = "XBX";

    public static final String SP_NAME_USER = "app_info";

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance.
     */
    public volatile static LoginUtils instance;

    public static LoginUtils getInstance() {

        if (instance == null) {
            synchronized (LoginUtils.class) {
                if (instance == null) {
                    instance = new LoginUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 校验登录，未登录时不跳转登录页
     *
     * @param context 上下文对象
     */
    public boolean checkLogin(Context context) {
        // This is the same as validUserPermission(context, false): it only tests login and never
        // opens the login page.
        if (!validUserPermission(context, false)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断当前是否已经登录
     */
    public boolean isLogin() {
        // Login state comes from the register callback, not from UserInfoUtils, so it is decided
        // separately from whether a token is stored.
        return H5RegisterHelper.getInstance().getRegisterCallback().isLogin();
    }

    /**
     * 获取当前登录用户token信息
     */
    public String getToken() {
        // UserInfoUtils is queried twice: once to test for null and once to read accessToken. A
        // missing token yields "".
        return UserInfoUtils.getUserToken(LINE_XSC) != null ? UserInfoUtils.getUserToken(LINE_XSC).accessToken : "";

    }

    /**
     * 获取当前app的token信息
     */
    public UserInfoData.UserToken getBusinessLineToken() {
        return getBusinessLineToken(LINE_XSC);
    }

    /**
     * 获取指定app的token信息
     *
     * @param businessLine {@link #LINE_XCL}、{@link #LINE_XSC}
     */
    public UserInfoData.UserToken getBusinessLineToken(String businessLine) {
        return UserInfoUtils.getUserToken(businessLine);

    }

    /**
     * 获取指定app的token
     *
     * @param businessLine {@link #LINE_XCL}、{@link #LINE_XSC}
     */
    public String getToken(String businessLine) {
        // This works like getToken() but for any business line. An unknown line gives "" whenever
        // UserInfoUtils returns null for it.
        return UserInfoUtils.getUserToken(businessLine) != null ? UserInfoUtils.getUserToken(businessLine).accessToken : "";
    }

    /**
     * 获取userData对象
     */
    public UserInfoData.UserInfo getUserInfo() {
        return UserInfoUtils.getUserInfo(LINE_XSC);
    }

    /**
     * 获取指定app的登录信息
     *
     * @param businessLine {@link #LINE_XCL}、{@link #LINE_XSC}
     */
    public UserInfoData.UserInfo getUserInfo(String businessLine) {
        return UserInfoUtils.getUserInfo(businessLine);
    }

    /**
     * 获取openId
     */
    public String getOpenId() {
        // This getter and the user-field getters below it each read LINE_XSC user info twice and
        // return "" when none is stored.
        return UserInfoUtils.getUserInfo(LINE_XSC) != null ? UserInfoUtils.getUserInfo(LINE_XSC).openId : "";
    }

    /**
     * 获取用户id
     */
    public String getUserId() {
        return UserInfoUtils.getUserInfo(LINE_XSC) != null ? UserInfoUtils.getUserInfo(LINE_XSC).userId : "";
    }

    /**
     * 获取指定app的用户id
     *
     * @param businessLine {@link #LINE_XCL}、{@link #LINE_XSC}
     */
    public String getUserId(String businessLine) {
        return UserInfoUtils.getUserInfo(businessLine) != null ? UserInfoUtils.getUserInfo(businessLine).userId : "";
    }

    /**
     * 获取用户名
     */
    public String getUserName() {
        return UserInfoUtils.getUserInfo(LINE_XSC) != null ? UserInfoUtils.getUserInfo(LINE_XSC).userName : "";
    }

    /**
     * 获取手机号
     */
    public String getMobile() {
        return UserInfoUtils.getUserInfo(LINE_XSC) != null ? UserInfoUtils.getUserInfo(LINE_XSC).mobile : "";
    }

    /**
     * 获取公司id
     */
    public String getUserCompanyId() {
        return getUserCompanyId(LINE_XSC);
    }

    /**
     * 获取公司id
     *
     * @param businessLine {@link #LINE_XCL}、{@link #LINE_XSC}
     */
    public String getUserCompanyId(String businessLine) {
        // There is no "" fallback here, so the result is whatever UserInfoUtils.getCompanyId
        // returns, including null.
        return UserInfoUtils.getCompanyId(businessLine);
    }

    /**
     * 校验登录，如果未登录直接跳转至登录页
     *
     * @param context 上下文对象
     */
    public boolean validUserPermission(Context context) {
        return validUserPermission(context, true);
    }

    /**
     * @param context 上下文对象
     * @param neeGoto 未登录的情况下是否需要跳转登录页
     */
    public boolean validUserPermission(Context context, boolean neeGoto) {
        // This uses the same callback check as isLogin. When the user is not logged in it returns
        // false in both modes, and only neeGoto decides whether the login page opens first.
        if (!H5RegisterHelper.getInstance().getRegisterCallback().isLogin()) {
            if (neeGoto) {
                gotoLogin(context);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 跳转登录页
     */
    public void gotoLogin(Context context) {
        // The Context is handed directly to the register callback, which performs the navigation.
        H5RegisterHelper.getInstance().getRegisterCallback().jumpToLogin(context);
    }

}
