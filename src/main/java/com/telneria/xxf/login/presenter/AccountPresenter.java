/*
 * Builds and sends the account requests: login by password, SMS code or ticket, tenant lookup and
 * switch, SMS codes and checks, profile, phone and password changes, token refresh, logOff and
 * behaviour data. Each method takes a fresh map from getNewMap and fills it with request keys. It
 * then passes the map to an inherited get, post or put helper, along with a CRMApiUrl constant
 * (for getAppConfig, a literal path) and an entry class. No result comes back from these methods;
 * each request only names the entry class its response is typed as. Passwords pass through
 * RSAUtils.rsaEncode before entering a map, and login, smsCodeLogin and modifyAndLogin save the
 * phone with RemberHelp before sending.
 */
package com.telneria.xxf.login.presenter;

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity;
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.APPHelp;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.app.RemberHelp;
import com.telneria.xxf.login.entry.AppConfigEntry;
import com.telneria.xxf.login.entry.LoginJsonEntry;
import com.telneria.xxf.login.entry.LoginTenantsEntry;
import com.telneria.xxf.login.entry.UserInfoData;
import com.telneria.xxf.login.entry.UserInfoEntry;
import com.telneria.xxf.utils.RSAUtils;

import java.util.HashMap;
import java.util.Map;

public class AccountPresenter extends BasePresenter<IBaseView> {
    /**
     * 获取APP配置信息
     */
    public void getAppConfig() {
        // Adds no parameters, and the path is a literal rather than a CRMApiUrl constant.
        HashMap<String, Object> map = getNewMap();
        getRequest("/user/ztSysDictionaryInfo/notoken/getXwlAppInfo", map, AppConfigEntry.class);
    }

    /**
     * 登陆
     *
     * @param phone
     * @param password
     */
    public void login(String phone, String password) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", phone);
        // Saved before the request is sent, so the number is kept even when the login fails.
        RemberHelp.savePhoneNum(phone);
        // Only the encoded password goes into the map; the plain string is not stored here.
        map.put("password", RSAUtils.rsaEncode(password));
        // rememberMe is always the string "0" and channel always "mobile"; the caller cannot set
        // either.
        map.put("rememberMe", "0");
        map.put("channel", "mobile");
        // Takes whatever device token the APPHelp singleton holds at call time.
        map.put("device_tokens", APPHelp.getInstance().getUmengDeviceToken());
        postStirngRequest(CRMApiUrl.CRM_LOGIN_URL, map, LoginJsonEntry.class);
    }

    /**
     * ticket登陆
     *
     * @param ticket
     */
    public void ticketLogin(String ticket) {
        HashMap<String, Object> map = getNewMap();
        map.put("ticket", ticket);
        // Uses postFormRequest, while tickeNewtLogin sends the same ticket key plus tenantId
        // through postStirngRequest.
        postFormRequest(CRMApiUrl.CRM_LOGINWITHTICKET_URL, map, LoginJsonEntry.class);
    }


    public void getLonginTenants(String ticket) {
        HashMap<String, Object> map = getNewMap();
        map.put("ticket", ticket);
        // Same ticket key as ticketLogin, but sent as a GET with the response typed as
        // LoginTenantsEntry.
        getRequest(CRMApiUrl.CRM_GETLONGINTENANTS_URL, map, LoginTenantsEntry.class);
    }

    public void tickeNewtLogin(String ticket, String tenantId) {
        HashMap<String, Object> map = getNewMap();
        map.put("ticket", ticket);
        map.put("tenantId", tenantId);
        postStirngRequest(CRMApiUrl.CRM_NEWLOGINWITHTICKET_URL, map, LoginJsonEntry.class);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Passes null instead of a map, so this method supplies no parameters.
        getRequest(CRMApiUrl.CRM_GET_USER_INFO, null, UserInfoEntry.class);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(String clientId) {
        // Uses the four-argument getRequest with clientId ahead of the URL; the map is null here
        // too.
        getRequest(clientId, CRMApiUrl.CRM_GET_USER_INFO, null, UserInfoEntry.class);
    }

    /**
     * 获取验证码
     *
     * @param telephone
     */
    public void sendSmsCode(String telephone) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", telephone);
        // sendSmsCode adds channel "mobile", while smsCodeLogin adds no channel.
        map.put("channel", "mobile");
        getRequest(CRMApiUrl.CRM_SEND_CODE, map, BaseEntity.class);
    }

    /**
     * 短信登录
     *
     * @param phone
     * @param code
     */
    public void smsCodeLogin(String phone, String code) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", phone);
        RemberHelp.savePhoneNum(phone);
        // The code goes under the captcha key, which checkCaptcha and changePhone also use.
        map.put("captcha", code);
        map.put("device_tokens", APPHelp.getInstance().getUmengDeviceToken());
        postStirngRequest(CRMApiUrl.CRM_SMS_CODE_LOGIN, map, LoginJsonEntry.class);
    }

    /**
     * 验证手机号
     *
     * @param telephone
     */
    public void checkTelephone(String telephone) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", telephone);
        getRequest(CRMApiUrl.CRM_CHECK_TELEPHONE, map, BaseEntity.class);
    }

    /**
     * 验证验证码
     *
     * @param capctha
     */
    public void checkCaptcha(String telephone, String capctha) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", telephone);
        map.put("captcha", capctha);
        getRequest(CRMApiUrl.CRM_CHECK_CAPTCHA, map, BaseEntity.class);
    }

    /**
     * 设置密码并登录
     *
     * @param phone
     * @param password
     */
    public void modifyAndLogin(String phone, String password) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", phone);
        RemberHelp.savePhoneNum(phone);
        // The key here is newPassword, unlike login's password, yet the response is still typed as
        // LoginJsonEntry like the login calls.
        map.put("newPassword", RSAUtils.rsaEncode(password));
        map.put("device_tokens", APPHelp.getInstance().getUmengDeviceToken());
        postFormRequest(CRMApiUrl.CRM_MODIFY_ANDLOGIN, map, LoginJsonEntry.class);
    }

    /**
     * 刷新token
     *
     * @param refreshToken
     */
    public void refreshToken(String refreshToken) {
        HashMap<String, Object> map = getNewMap();
        map.put("refreshToken", refreshToken);
        // Uses the overload that has a leading argument and a trailing boolean; the refresh URL
        // constant fills both the leading slot and the URL slot.
        putStirngRequest(CRMApiUrl.CRM_REFRESH_TOKEN, CRMApiUrl.CRM_REFRESH_TOKEN, map, LoginJsonEntry.class, false);
    }

    /**
     * 修改个人资料
     *
     * @param avatar
     * @param sex
     * @param phone
     * @param weiXin
     * @param qq
     * @param email
     * @param birthday
     * @param hometown
     * @param introduction
     */
    public void updateUserInfo(String avatar, String sex, String phone, String weiXin, String qq, String email, String birthday
            , String hometown, String introduction) {
        // Every key is put even when its value is null; HashMap accepts null values, so empty
        // fields are not dropped here.
        HashMap<String, Object> map = getNewMap();
        map.put("avatar", avatar);
        map.put("sex", sex);
        map.put("phone", phone);
        map.put("weiXin", weiXin);
        map.put("qq", qq);
        map.put("email", email);
        map.put("birthday", birthday);
        map.put("hometown", hometown);
        map.put("introduction", introduction);
        putStirngRequest(CRMApiUrl.CRM_UPDATE_USER, map, BaseEntity.class);
    }

    /**
     * 修改手机号
     *
     * @param capctha
     */
    public void changePhone(String telephone, String capctha) {
        HashMap<String, Object> map = getNewMap();
        map.put("telephone", telephone);
        map.put("captcha", capctha);
        // Same telephone and captcha keys as checkCaptcha, but sent through putStirngRequest.
        putStirngRequest(CRMApiUrl.CRM_CHANGE_PHONE, map, BaseEntity.class);
    }

    public void resetPassword(String oldPwd, String newPwd1, String newPwd2) {
        HashMap<String, Object> map = getNewMap();
        // Telephone comes from the stored user data; when getUserData returns null, the request
        // goes out without it.
        UserInfoData data = APPHelp.getInstance().getUserData();
        if (data != null) {
            map.put("telephone", data.getTelephone());
        }
        map.put("oldpwd", RSAUtils.rsaEncode(oldPwd));
        // Each new password is encoded on its own, and this method does not compare newPwd1 with
        // newPwd2.
        map.put("newpwd1", RSAUtils.rsaEncode(newPwd1));
        map.put("newpwd2", RSAUtils.rsaEncode(newPwd2));
        // As in refreshToken, the URL constant also fills the leading argument.
        putStirngRequest(CRMApiUrl.CRM_CHANGE_PASSWORD, CRMApiUrl.CRM_CHANGE_PASSWORD, map, BaseEntity.class);
    }

    /**
     * 切换租户
     *
     * @param tenantId
     */
    public void changeMyTenant(String tenantId) {
        HashMap<String, Object> map = getNewMap();
        map.put("tenantId", tenantId);
        // The tenant id goes both into the map and onto the path, while the plain constant fills
        // the leading argument. For example, tenant 42 gives CRM_CHANGE_MYTENANT + "/42".
        getRequest(CRMApiUrl.CRM_CHANGE_MYTENANT, CRMApiUrl.CRM_CHANGE_MYTENANT + "/" + tenantId, map, LoginJsonEntry.class);
    }

    public void logOff(String password) {
        HashMap<String, Object> map = getNewMap();
        // Only the encoded password is sent, through putFormRequest.
        map.put("password", RSAUtils.rsaEncode(password));
        putFormRequest(CRMApiUrl.CRM_USER_LOGOFF, map, BaseEntity.class);
    }

    /**
     * 友盟埋点数据接口
     *
     * @param userId      用户id
     * @param openId
     * @param cookieId
     * @param accessToken
     * @param eventId     埋点事件id，同时作为请求标识
     * @param eventType
     * @param eventDesc
     * @param properties  埋点数据
     */
    public void beltaBexAddUserBehaviorData(String userId, String openId, String cookieId, String accessToken, String eventId,
            String eventType, String eventDesc, Map<String, Object> properties) {
        HashMap<String, Object> map = getNewMap();
        map.put("userId", userId);
        map.put("openId", openId);
        map.put("cookieId", cookieId);
        map.put("accessToken", accessToken);
        map.put("eventId", eventId);
        map.put("eventType", eventType);
        map.put("eventDesc", eventDesc);
        // properties is nested as one map value rather than merged into the top-level keys, and
        // the same map object is stored.
        map.put("properties", properties);
        // Milliseconds since the epoch, taken when this method runs.
        map.put("timestamp", System.currentTimeMillis());
        // eventId is sent twice: inside the map and as the leading argument ahead of the URL.
        postStirngRequest(eventId, CRMApiUrl.CRM_ANALYTICS_BURIEDPOINT, map, BaseEntity.class);
    }
}
