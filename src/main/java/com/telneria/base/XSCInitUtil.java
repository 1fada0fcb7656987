/*
 * Facade that answers the XSC business line's questions through the RegisterCallback held by
 * H5RegisterHelper, falling back to defaults when data is missing. One shared instance comes from
 * the enum holder. Login checks delegate to isLogin. City and app name fall back to fixed defaults
 * when the callback is null or returns nothing. User info is built from the XSC cache entry
 * through UserInfoUtils.
 */
package com.telneria.base;

import android.content.Context;
import android.text.TextUtils;

/**
 * 小型业务调用宿主传递消息
 */

public class XSCInitUtil implements BusinessInterface {
    public XSCInitUtil() {
    }

    public static XSCInitUtil getInstance() {
        // The enum constant, and with it the instance, is created once, on first access to
        // SingletonHolder.
        return XSCInitUtil.SingletonHolder.INSTANCE.getUtilInstance();
    }

    public enum SingletonHolder {
        INSTANCE;
        public XSCInitUtil utilInstance;

        SingletonHolder() {
            utilInstance = new XSCInitUtil();
        }

        public XSCInitUtil getUtilInstance() {
            return utilInstance;
        }
    }


    /**
     * 检查是否登录
     */
    public boolean checkLogin(Context context) {
        // The context argument is not used here.
        return H5RegisterHelper.getInstance().getRegisterCallback().isLogin();
    }


    /**
     * 获取初始化的当前位置
     */
    public CommonCityBean getCurrentCity() {
        // 注册回调中没有得到定位信息，则返回默认城市信息，否则显示定位信息
        CommonCityBean commonCityBean = H5RegisterHelper.getInstance().getRegisterCallback() == null ? null : H5RegisterHelper.getInstance().getRegisterCallback().getCityInfo();
        // The default city has empty coordinates, which CommonCityBean.getLatitude and
        // getLongitude turn into null.
        return commonCityBean == null ? new CommonCityBean("广东省", "佛山市", "顺德区", "", "") : commonCityBean;
    }

    /**
     * 获取当前用户信息
     */
    public XSCUserInfo getUserInfo() {
        UserInfoData.UserToken userToken = UserInfoUtils.getUserToken(Constants.XSC);
        UserInfoData.UserInfo userInfo = UserInfoUtils.getUserInfo(Constants.XSC);
        XSCUserInfo xscUserInfo = null;
        // The token and the info must both exist. Each empty or null string becomes "", and the
        // fallback below is all "", so no returned field is null.
        if (userToken != null && userInfo != null) {
            xscUserInfo = new XSCUserInfo(
                    TextUtils.isEmpty(userToken.accessToken) ? "" : userToken.accessToken,
                    TextUtils.isEmpty(userInfo.userId) ? "" : userInfo.userId,
                    TextUtils.isEmpty(userInfo.companyId) ? "" : userInfo.companyId,
                    TextUtils.isEmpty(userInfo.openId) ? "" : userInfo.openId
            );
        }
        return xscUserInfo == null ? new XSCUserInfo("", "", "", "") : xscUserInfo;
    }

    /**
     * 获取当前app的名称
     */
    public String getAppName() {
        // 宿主app名称，为空时使用默认名称
        String appName = H5RegisterHelper.getInstance().getRegisterCallback() == null ? null : H5RegisterHelper.getInstance().getRegisterCallback().getAppName();
        // A null or empty name from the host falls back to a fixed default name.
        appName = TextUtils.isEmpty(appName) ? "薪智购" : appName;
        return appName;
    }

    /**
     * 判断用户是否具有登录权限
     */
    public boolean validUserPermission(Context context) {
        // Defaults needJump to true, so a logged-out user is sent to login.
        return validUserPermission(context, true);
    }

    /**
     * 判断用户是否具有登录权限
     *
     * @param needJump 未登录时是否跳转到登录页
     */
    public boolean validUserPermission(Context context, boolean needJump) {
        boolean isLogin = H5RegisterHelper.getInstance().getRegisterCallback().isLogin();
        // 登录条件
        if (!isLogin) {
            // When needJump is true, the host callback's jumpToLogin is called with the context
            // before false is returned.
            if(needJump){
                H5RegisterHelper.getInstance().getRegisterCallback().jumpToLogin(context);
            }
            return false;
        }
        return true;
    }
}
