/*
 * Wraps a SharePreferenceUtil to save and read a user name, a password string and a sync time
 * under fixed keys. The public setters and getters go through the private typed set/get helpers,
 * so an absent string reads back as "" and an absent time as 0.
 */
package com.telneria.gwyc.sdk.utils.sp;

import com.telneria.gwyc.sdk.utils.SharePreferenceUtil;

public class EtcSP {
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_SYNCTIME = "synctime";

    private SharePreferenceUtil mAppSharePreference;

    public EtcSP(SharePreferenceUtil sharePreferenceUtil) {
        mAppSharePreference = sharePreferenceUtil;
    }

    public void setUsername(String userName) {
        set(KEY_USERNAME, userName);
    }

    //同步时间
    public Long getSynctime() {
        // The primitive long from getLong is boxed here, so this never returns null, and an unset
        // time reads as 0.
        return getLong(KEY_SYNCTIME);
    }

    public void setSynctime(long time) {
        set(KEY_SYNCTIME, time);
    }

    public String getUsername() {
        return get(KEY_USERNAME);
    }

    public void setPwd(String pwd) {
        set(KEY_PWD, pwd);
    }

    public String getPwd() {
        return get(KEY_PWD);
    }

    private void set(String key, String value) {
        mAppSharePreference.writeStringValue(key, value);
    }

    private String get(String key) {
        return mAppSharePreference.getStringValue(key, "");
    }

    private void set(String key, long value) {
        mAppSharePreference.writeLongValue(key, value);
    }

    private long getLong(String key) {
        return mAppSharePreference.getLongValue(key, 0L);
    }
}
