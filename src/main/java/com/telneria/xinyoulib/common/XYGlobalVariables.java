package com.telneria.xinyoulib.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.platform.http.code.PlatformManager;
import com.platform.http.code.entity.User;
import com.telneria.xinyoulib.api.DesensitizeInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat library's session state: the signed-in user and token (kept across restarts, and
 * handed to {@link PlatformManager} for the request headers), the environment and business index
 * the host app started it with, the work-message unread count, and the server's data
 * desensitization settings.
 */
public class XYGlobalVariables {

    private static final String SP_NAME = "xy_global_variables";
    private static final String KEY_USER = "xwl_user";
    private static final String KEY_TOKEN = "access_token";
    private static final String KEY_ENVIRONMENT = "im_environment";
    private static final String KEY_BUSINESS_INDEX = "business_index";
    private static final String KEY_WORK_UNREAD = "work_message_unread";
    private static final String KEY_GLIDE_CACHE = "glide_cache_path";

    private static final XYGlobalVariables INSTANCE = new XYGlobalVariables();

    private final SPUtils sp = SPUtils.getInstance(SP_NAME);
    private User user;
    private boolean notifyLogout;
    private boolean desensitizeEnable;
    private DesensitizeInterceptor.DesensitizeType desensitizeType;
    private final List<String> desensitizedUrl = new ArrayList<>();

    private XYGlobalVariables() {
        String json = sp.getString(KEY_USER);
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, User.class);
        }
        PlatformManager.getInstance().setUser(user);
        PlatformManager.getInstance().setAccessToken(sp.getString(KEY_TOKEN, null));
        PlatformManager.getInstance().switchComUserOpenId();
    }

    public static XYGlobalVariables share() {
        return INSTANCE;
    }

    public void saveXwlUserInfo(User user) {
        this.user = user;
        sp.put(KEY_USER, new Gson().toJson(user));
        PlatformManager.getInstance().setUser(user);
    }

    /** Sets or (with null) forgets the signed-in user. */
    public void saveUserInfo(User user) {
        saveXwlUserInfo(user);
    }

    /** The signed-in user; an empty one before anybody signed in. */
    public User obtainUserInfo() {
        return user != null ? user : new User();
    }

    public void clearXwlUser() {
        user = null;
        sp.remove(KEY_USER);
        sp.remove(KEY_TOKEN);
        PlatformManager.getInstance().setUser(null);
        PlatformManager.getInstance().setAccessToken(null);
        PlatformManager.getInstance().switchComUserOpenId();
    }

    public void saveAccessToken(String token) {
        sp.put(KEY_TOKEN, token);
        PlatformManager.getInstance().setAccessToken(token);
    }

    public String obtainAccessToken() {
        return sp.getString(KEY_TOKEN, null);
    }

    public void saveImEnvironment(int environment) {
        sp.put(KEY_ENVIRONMENT, environment);
    }

    public int obtainEnvironment() {
        return sp.getInt(KEY_ENVIRONMENT, 4);
    }

    public void saveBusinessIndex(int businessIndex) {
        sp.put(KEY_BUSINESS_INDEX, businessIndex);
    }

    /** The host app's client id at the chat server: the business index it started the library with. */
    public String obtainClientId() {
        return String.valueOf(sp.getInt(KEY_BUSINESS_INDEX, 0));
    }

    /** Root of the chat, user-centre and red-packet servers, without a trailing slash. */
    /** How this environment's chat QR codes (a group's invitation) begin: the server root under im://. */
    public String obtainImScanResult() {
        return obtainMiddlestageIp().replaceFirst("^https?://", "im://");
    }

    public String obtainMiddlestageIp() {
        return PlatformManager.getInstance().getServerRoot();
    }

    /** A work channel's web page, on this environment's server. */
    private String workPage(String name) {
        return obtainMiddlestageIp() + "/h5/" + name + "/";
    }

    public String obtainCommissionUrl() {
        return workPage("approval");
    }

    public String obtainReportUrl() {
        return workPage("report");
    }

    public String obtainNoticeUrl() {
        return workPage("notice");
    }

    public String obtainExpressMessageUrl() {
        return workPage("express");
    }

    public String obtainEmailUrl() {
        return workPage("email");
    }

    public String obtainOfficialSealUrl() {
        return workPage("seal");
    }

    public String obtainPayUrl() {
        return workPage("income");
    }

    public String obtainCashUrl() {
        return workPage("cash");
    }

    public String obtainRightsUrl() {
        return workPage("rights");
    }

    /** The client ids the chat server gives the work channels' tickets for. */
    public String getIncomeClientId() {
        return "INCOME";
    }

    public String getHRMClientId() {
        return "HRM";
    }

    public String obtainXjsClientId() {
        return "XJS";
    }

    /** The page a business code ("ztlogin>>" or "shanglike>>" and the page's address) opens. */
    public String obtainBusinessH5NavEntity(String result) {
        return result.substring(result.indexOf(">>") + 2);
    }

    public String obtainRedShopClientId() {
        return "RED_SHOP";
    }

    /** Where uploads are stored on the file server: one folder per user. */
    public String obtainOssFilePrefix() {
        return "im/" + obtainUserInfo().getUserId() + "/";
    }

    public void setNotifyLogout(boolean notifyLogout) {
        this.notifyLogout = notifyLogout;
    }

    public void saveWorkMessageUnread(int unread) {
        sp.put(KEY_WORK_UNREAD, unread);
    }

    public int obtainWorkMessageUnread() {
        return sp.getInt(KEY_WORK_UNREAD, 0);
    }

    public void saveGlideCachePath(String path) {
        sp.put(KEY_GLIDE_CACHE, path);
    }

    public boolean isDesensitizeEnable() {
        return desensitizeEnable;
    }

    public void setDesensitizeEnable(boolean desensitizeEnable) {
        this.desensitizeEnable = desensitizeEnable;
    }

    public DesensitizeInterceptor.DesensitizeType getDesensitizeType() {
        return desensitizeType;
    }

    public void setDesensitizeType(DesensitizeInterceptor.DesensitizeType desensitizeType) {
        this.desensitizeType = desensitizeType;
    }

    public List<String> getDesensitizedUrl() {
        return desensitizedUrl;
    }

    public void clearDesensitizedUrl() {
        desensitizedUrl.clear();
    }

    public void addDesensitizedUrl(String url) {
        desensitizedUrl.add(url);
    }
}
