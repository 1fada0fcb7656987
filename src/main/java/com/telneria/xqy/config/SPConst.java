/*
 * Declares public static final String keys in three groups, SP_KEY_, TAG_ and unprefixed names,
 * with no methods or state. Every constant except SP_NAME has a value that spells its own
 * identifier, so renaming an identifier keeps the string, but editing a value changes what readers
 * of that key see.
 */
package com.telneria.xqy.config;

public class SPConst {
    /**
     * This is the only value here that differs from its identifier; code that receives "xqy"
     * through this constant sees a new name if it is changed.
     */
    public static final String SP_NAME="xqy";

    public static final String SP_KEY_LAST_LOGIN_NAME = "SP_KEY_LAST_LOGIN_NAME";
    public static final String SP_KEY_LAST_ACCOUNT = "SP_KEY_LAST_ACCOUNT";
    public static final String SP_KEY_GESTURES_PWD="SP_KEY_GESTURES_PWD";
    public static final String SP_KEY_JSON_DATA_TOKEN="SP_KEY_JSON_DATA_TOKEN";
    public static final String SP_KEY_SELECTED_COMPANY="SP_KEY_SELECTED_COMPANY";
    public static final String SP_KEY_ISSUE_RECORD_SEARCH_HISTORY="SP_KEY_ISSUE_RECORD_SEARCH_HISTORY";
    public static final String NAVIGATION_CONFIGURATION="NAVIGATION_CONFIGURATION";
    @Deprecated
    public static final String SP_KEY_FINGERPRINT_PWD="SP_KEY_FINGERPRINT_PWD";


    public static final String TAG_LAST_VERSION="TAG_LAST_VERSION";
    public static final String TAG_SHOW_PROTOCOL="TAG_SHOW_PROTOCOL";
    public static final String TAG_RECEIVE_NOTIFICATION="TAG_RECEIVE_NOTIFICATION";
    public static final String TAG_RECEIVE_NOTIFICATION_FORCE="TAG_RECEIVE_NOTIFICATION_FORCE";
    public static final String SP_KEY_All_FILES_SEARCH_HISTORY="SP_KEY_All_FILES_SEARCH_HISTORY";
    public static final String TAG_FINGERPRINT_LOGIN_COUNT = "TAG_FINGERPRINT_LOGIN_COUNT";
    public static final String TAG_GESTURES_LOGIN_COUNT = "TAG_GESTURES_LOGIN_COUNT";
    // 用户手动退出登录，不需要进行手势密码解锁
    public static final String TAG_USER_LOGOUT_BY_SETTING = "TAG_USER_LOGOUT_BY_SETTING";
    // 用户手动解锁密码，手势密码无法解锁的错误次数
    public static final String TAG_USER_HANDLE_ERROR = "TAG_USER_HANDLE_ERROR";
    public static final String IGNORE_UPDATE_VERSION = "IGNORE_UPDATE_VERSION";
    // 设置当前帮助单页是否需要显示单页引导
    public static final String SP_KEY_SIGN_GUIDE = "SP_KEY_SIGN_GUIDE";
    public static final String MY_SIGN_GUIDE = "MY_SIGN_GUIDE";
    // 上次离开的时间
    public static final String LAST_LEAVE_TIME = "LAST_LEAVE_TIME";


    /**
     * Like the rest, its value matches its identifier, so the string itself is the key compared
     * elsewhere.
     */
    public static final String FIRST_SETTING_UNLOCK_STRATEGY="FIRST_SETTING_UNLOCK_STRATEGY";

}
