package com.telneria.attendance;

import android.content.Context;

import com.telneria.commonHrm.base.BaseApplication;
import com.telneria.commonHrm.network.config.HttpConfig;
import com.telneria.commonHrm.utils.SharePreferenceUtil;

/**
 * What the attendance module takes from the HRM base: the API root, the application and the
 * attendance preferences.
 */
public class AttendanceSDk {

    /** The HRM API root (".../api/"); the attendance paths follow it. */
    public static String getBaseUrl() {
        return HttpConfig.BASE_URL_API;
    }

    public static Context getContext() {
        return BaseApplication.application;
    }

    public static SharePreferenceUtil getSpUtil() {
        return SharePreferenceUtil.getInstance(getContext(), SharePreferenceUtil.SP_NAME_XQF);
    }
}
