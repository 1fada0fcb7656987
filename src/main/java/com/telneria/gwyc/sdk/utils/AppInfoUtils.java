package com.telneria.gwyc.sdk.utils;

import com.blankj.utilcode.util.AppUtils;

/** This app's own package details. */
public class AppInfoUtils {

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
