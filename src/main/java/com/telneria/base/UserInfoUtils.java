/*
 * Reads and writes the cached UserInfoData, kept as one Gson JSON string under KEY_SP_USER_INFO in
 * preferences. Each lookup parses the cache afresh and then picks the xbx, xcl or xsc entry by the
 * matching Constants code. An unknown code or a missing entry gives null. saveToLocal overwrites
 * the whole cache, then posts change-company and login events and reports success.
 */
package com.telneria.base;

import com.obrenex.slutils.PreferenceUtils;
import com.google.gson.Gson;

public class UserInfoUtils {

    public static final String KEY_SP_USER_INFO = "key_sp_user_info";

    public static String getCompanyId(String type) {
        // Null when the type is unknown or has no stored user.
        UserInfoData.UserInfo userInfo = getUserInfo(type);
        if (userInfo != null) {
            return userInfo.companyId;
        }
        return null;
    }

    public static UserInfoData.UserToken getUserToken(String type) {

        // With nothing stored, getCache gives a new empty object, so every entry reads as null.
        UserInfoData userInfoData = getCache();

        if (Constants.XBX.equals(type)) {
            return userInfoData.xbx == null ? null : userInfoData.xbx.token;
        } else if (Constants.XCL.equals(type)) {
            return userInfoData.xcl == null ? null : userInfoData.xcl.token;
        } else if (Constants.XSC.equals(type)) {
            return userInfoData.xsc == null ? null : userInfoData.xsc.token;
        }

        return null;
    }

    public static UserInfoData.UserInfo getUserInfo(String type) {

        UserInfoData userInfoData = getCache();

        if (Constants.XBX.equals(type)) {
            return userInfoData.xbx == null ? null : userInfoData.xbx.userInfo;
        } else if (Constants.XCL.equals(type)) {
            return userInfoData.xcl == null ? null : userInfoData.xcl.userInfo;
        } else if (Constants.XSC.equals(type)) {
            return userInfoData.xsc == null ? null : userInfoData.xsc.userInfo;
        }

        return null;
    }

    public static UserInfoData getCache() {
        String cache = PreferenceUtils.getString(KEY_SP_USER_INFO, null);
        if (cache == null) {
            // With no stored string, a fresh empty object is returned rather than null.
            return new UserInfoData();
        }
        return new Gson().fromJson(cache, UserInfoData.class);
    }

    public static void saveToLocal(String type, UserInfoData userInfoData, RefreshTokenCallback callback) {
        // The whole object is serialized, so any entry that is null in userInfoData replaces the
        // previously stored one.
        String cache = new Gson().toJson(userInfoData);
        PreferenceUtils.putString(KEY_SP_USER_INFO, cache);
        H5RegisterHelper.getInstance().postChangeCompanyEvent();
        H5RegisterHelper.getInstance().postLoginEvent();
        // The callback receives the object's toString as its second argument.
        if (callback != null) callback.onSuccess(type, userInfoData.toString());
    }
}
