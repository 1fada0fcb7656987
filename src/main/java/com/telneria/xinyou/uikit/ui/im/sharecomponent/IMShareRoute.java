package com.telneria.xinyou.uikit.ui.im.sharecomponent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo;
import com.telneria.xinyoulib.common.XYGlobalVariables;

/**
 * Shares into chat from anywhere in the host app. The host registers its login and main screens
 * (by class name); a share made before the user is signed in to chat opens the login screen,
 * else the share sheet, which reads the pending share from here.
 */
public class IMShareRoute {

    public static final String SHARE_SHEET = "com.telneria.xinyou.uikit.ui.XYShareActivity";

    public static String mLoginActivityFullName;
    public static String mMainActivityFullName;
    /** The share the sheet is about to send. */
    public static ImShareInfo mShareInfo;

    public static void registerLoginActivity(String fullName) {
        mLoginActivityFullName = fullName;
    }

    public static void registerMainActivity(String fullName) {
        mMainActivityFullName = fullName;
    }

    public static void share2Im(Activity activity, ImShareInfo shareInfo) {
        if (activity == null || shareInfo == null) {
            return;
        }
        Intent intent = new Intent();
        if (TextUtils.isEmpty(XYGlobalVariables.share().obtainUserInfo().getUserId())) {
            if (TextUtils.isEmpty(mLoginActivityFullName)) {
                return;
            }
            intent.setClassName(activity, mLoginActivityFullName);
        } else {
            mShareInfo = shareInfo;
            intent.setClassName(activity, SHARE_SHEET);
        }
        activity.startActivity(intent);
    }
}
