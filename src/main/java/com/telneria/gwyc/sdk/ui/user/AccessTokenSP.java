/*
 * Keeps the signed-in user's session values and cached settings in one shared-preferences file,
 * "XqcPrefs", through one process-wide instance created on first use. Each save method writes a
 * single string, boolean or long under a fixed key. Most getters turn an empty or missing string
 * into null, so callers test only one case. The access token is stored with a "Bearer " prefix, so
 * the value read back can go straight into an Authorization header, as the login model does.
 * logout2Clean wipes the whole file, so every key written here is lost at logout, including the
 * per-phone first-login flags.
 */
package com.telneria.gwyc.sdk.ui.user;

import android.text.TextUtils;

import com.telneria.gwyc.sdk.base.AppHolder;
import com.telneria.gwyc.sdk.base.UserHelper;
import com.telneria.gwyc.sdk.utils.LogUtil;
import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AccessTokenSP {

    private static final String TAG = AccessTokenSP.class.getSimpleName();
    private static Gson mGson = new Gson();

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile AccessTokenSP sAccessTokenSP;
    private SharePreferenceUtil mShareUtil;

    /**
     * Once the instance is set, it is returned without locking. The second null test inside the
     * lock stops two threads that both saw null from each building one.
     */
    public static AccessTokenSP getInstance(){

        if(null != sAccessTokenSP){

            return sAccessTokenSP;
        }

        synchronized (AccessTokenSP.class){

            if(null == sAccessTokenSP){

                sAccessTokenSP = new AccessTokenSP();
            }
        }

        return sAccessTokenSP;
    }

    private AccessTokenSP() {

        // The preferences are opened with the context held by AppHolder, so that context must be
        // set before the first getInstance call.
        mShareUtil = new SharePreferenceUtil(AppHolder.getContext(), "XqcPrefs");
    }

    /**
     * 保存访问令牌
     */
    public void saveAccessToken(String accessToken) {

        LogUtil.i(TAG,"saveAccessInfo");
        // A null token is ignored and the old value kept. Any other string, even an empty one, is
        // stored with the prefix, e.g. "abc" is written as "Bearer abc".
        if (null == accessToken) {

            return;
        }

        mShareUtil.writeStringValue("GWYC_SP_KEY_ACCESS_TOKEN", "Bearer " + accessToken);
    }

    /**
     * 获取访问令牌
     */
    public String getAccessToken() {

        // The value comes back with its prefix, e.g. "Bearer abc". An empty or absent value gives
        // null.
        String jsonString = mShareUtil.getStringValue("GWYC_SP_KEY_ACCESS_TOKEN");
        if (TextUtils.isEmpty(jsonString)) {

            return null;
        }

        return jsonString;
    }

    public void saveUserId(String userId) {
        // A null id leaves the stored id unchanged. getUserId turns an empty stored id into null.
        if (null == userId) {
            return;
        }
        mShareUtil.writeStringValue("SP_KEY_USER_ID", userId);
    }

    public String getUserId() {

        String id = mShareUtil.getStringValue("SP_KEY_USER_ID");
        if (TextUtils.isEmpty(id)) {

            return null;
        }

        return id;
    }

    public void saveDeviceToken(String token){
        // A null device token is skipped, so the last stored token stays readable through
        // getDeviceToken.
        if(null == token){
            return;
        }
        mShareUtil.writeStringValue("SP_DEVICE_TOKEN", token);
    }

    public String getDeviceToken(){
        String token = mShareUtil.getStringValue("SP_DEVICE_TOKEN");
        if(TextUtils.isEmpty(token)){
            return null;
        }
        return token;
    }

    //存储租车h5地址
    public void saveCarH5Url(String h5Url){
        if(null == h5Url){
            return;
        }
        mShareUtil.writeStringValue("SP_H5_URL", h5Url);
    }

    //存储混合租车h5地址
    public void saveCarH5UrlMix(String h5Url){
        if(null == h5Url){
            return;
        }
        mShareUtil.writeStringValue("SP_H5_URL_MIX", h5Url);
    }

    //存储租车不选择h5地址
    public void saveCarH5UrlApply(String h5ApplyUrl){
        if(null == h5ApplyUrl){
            return;
        }
        mShareUtil.writeStringValue("SP_H5_URL_APPLY", h5ApplyUrl);
    }

    /**
     * Reads back the three filter values that saveOrderScreen writes together, into a map keyed by
     * the same names. The values pass through as stored, without the empty-to-null step the other
     * getters apply.
     */
    public Map<String, String> getOrderScreen(){
        Map<String,String> map = new HashMap<>();
        String order_type = mShareUtil.getStringValue("ORDER_TYPE");
        String order_time_type = mShareUtil.getStringValue("ORDER_TIME_TYPE");
        String order_time_param = mShareUtil.getStringValue("ORDER_TIME_PARAM");
        map.put("ORDER_TYPE",order_type);
        map.put("ORDER_TIME_TYPE",order_time_type);
        map.put("ORDER_TIME_PARAM",order_time_param);
        return map;
    }

    public String getCarH5UrlMix(){
        String carH5UrlMix = mShareUtil.getStringValue("SP_H5_URL_MIX");
        if(TextUtils.isEmpty(carH5UrlMix)){
            return null;
        }
        return carH5UrlMix;
    }

    public String getCarH5UrlApply(){
        String carH5UrlApply = mShareUtil.getStringValue("SP_H5_URL_APPLY");
        if(TextUtils.isEmpty(carH5UrlApply)){
            return null;
        }
        return carH5UrlApply;
    }

    public String getCarH5Url(){
        String carH5Url = mShareUtil.getStringValue("SP_H5_URL");
        if(TextUtils.isEmpty(carH5Url)){
            return null;
        }
        return carH5Url;
    }

    /**
     * 保存最近一次显示路线配置信息的打卡时间
     */
    public void saveRouteInfoTime(String time){
        // Unlike most savers here, an empty time is skipped as well as a null one, so this method
        // cannot blank a stored time.
        if(TextUtils.isEmpty(time)) {
            return;
        }
        mShareUtil.writeStringValue("SP_ROUTE_TIP_TIME", time);
    }

    /**
     * 获取最近一次显示路线配置信息的打卡时间
     */
    public String getRouteInfoTime(){
        String time = mShareUtil.getStringValue("SP_ROUTE_TIP_TIME");
        if(TextUtils.isEmpty(time)){
            return null;
        }
        return time;
    }

    public boolean getOldFirstGuide(){
        // Reads the flag with a default of true, then removes the key. A second call therefore
        // returns true, whatever was stored before.
        boolean guideFrist = mShareUtil.getBooleanValue("fristGuide", true);
        mShareUtil.remove("fristGuide");
        return guideFrist;
    }


    public void updateAccountUserName(String accountName) {

        // An empty name is skipped, and only non-empty names are logged and stored under
        // "account".
        if (TextUtils.isEmpty(accountName)) {

            return;
        }

        LogUtil.i(TAG,"updateAccountUserName -- "+accountName);
        mShareUtil.writeStringValue("account", accountName);
    }

    /**
     * 根据手机号获取是否第一次登录
     */
    public boolean getUserIsFirstLogin() {

        // With no user info loaded, the user counts as a first-time login. Otherwise the phone
        // number itself is the preference key, and it reads true until getUserNoFirstLogin writes
        // false for it.
        if (null == UserHelper.getInstance().getUserInfo()) {
            return true;
        }
        String phoneNumber = UserHelper.getInstance().getUserInfo().getPhoneNumber();
        boolean isFirstLogin = mShareUtil.getBooleanValue(phoneNumber, true);
        return isFirstLogin;
    }

    //登陆后修改第一次登陆的状态
    public void getUserNoFirstLogin() {
        // Marks the current phone number as having logged in, and does nothing when no user info
        // is loaded. Because logout2Clean clears the file, this flag is gone after logout.
        if(null != UserHelper.getInstance().getUserInfo()){
            String phoneNumber = UserHelper.getInstance().getUserInfo().getPhoneNumber();
            mShareUtil.writeBooleanValue(phoneNumber, false);
        }
    }

    /**
     * 登出清除所有的本地数据
     */
    public void logout2Clean() {
        // clear removes every key in "XqcPrefs", not just the token.
        mShareUtil.clear();
    }

    /**
     * These pass-through methods let callers use any key in the same file. Such keys are also
     * removed by logout2Clean.
     */
    public boolean writeBooleanValue(String key, boolean value) {
       return mShareUtil.writeBooleanValue(key,value);
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mShareUtil.getBooleanValue(key, defaultValue);
    }

    public String getStringValue(String key) {
        return mShareUtil.getStringValue(key);
    }

    public boolean writeStringValue(String key, String value) {
        return mShareUtil.writeStringValue(key, value);
    }

    public String getLastTicket() {

        // The ticket is returned as stored, without turning an empty value into null.
        String ticket = mShareUtil.getStringValue("SP_KEY_TICKET");
        return ticket;
    }

    public void saveTicket(String ticket){
        mShareUtil.writeStringValue("SP_KEY_TICKET",ticket);
    }

    public void saveUploadUserLocationInterval(long interval) {

        mShareUtil.writeLongValue("UPLOAD_USER_LOCATION_INTERVAL", interval);
    }

    public long getUploadUserLocationInterval() {

        // -1 is returned when no interval was saved, so callers can tell "unset" apart from a real
        // interval.
        long interval = mShareUtil.getLongValue("UPLOAD_USER_LOCATION_INTERVAL", -1);
        return interval;
    }

    /**
     * Each call writes all three filter values, one key each; getOrderScreen reads them back
     * together.
     */
    public void saveOrderScreen(String order_type,String order_time_type,String order_time_param){
        mShareUtil.writeStringValue("ORDER_TYPE", order_type);
        mShareUtil.writeStringValue("ORDER_TIME_TYPE", order_time_type);
        mShareUtil.writeStringValue("ORDER_TIME_PARAM", order_time_param);
    }

    //第一次申请
    public void saveFirstApply(String flag){
        // The flags in this group are stored as strings under "gwyc_" keys and have no matching
        // getter here. They can be read back through getStringValue with the same key.
        mShareUtil.writeStringValue("gwyc_first_apply", flag);
    }
    //第一次出行
    public void saveFirstGoTrip(String flag){
        mShareUtil.writeStringValue("gwyc_first_go_trip", flag);
    }
    //补触发出行
    public void saveMakeupTrip(String flag){
        mShareUtil.writeStringValue("gwyc_make_up_trip", flag);
    }
    //开启不选车
    public void saveNoChoseCar(String flag){
        mShareUtil.writeStringValue("gwyc_no_chose_car", flag);
    }

    //开启选车
    public void saveChoseCar(String flag){
        mShareUtil.writeStringValue("gwyc_chose_car", flag);
    }
    //开启派遣
    public void saveAllocationCar(String flag){
        mShareUtil.writeStringValue("gwyc_allocation_car", flag);
    }
}
