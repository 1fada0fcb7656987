package com.telneria.xinyou.uikit.ui.im.scan.control;

import android.text.TextUtils;

import com.telneria.xinyoulib.common.XYGlobalVariables;

public class VerifyRouteResult {

    public static boolean verifyImBusiness(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        return result.startsWith("im://");
    }


    public static boolean verifyZtBusiness(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        return result.startsWith("ztlogin>>");
    }

    /**
     * 上里business
     * @param result
     * @return
     */
    public static boolean shanglikeBusiness(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        return result.startsWith("shanglike>>");
    }


    public static boolean verifyScanResultEnv(String result) {
        if (TextUtils.isEmpty(result)) {
            return false;
        }
        // Unlike the fixed prefixes, this prefix is read from global configuration on each call.
        return result.startsWith(XYGlobalVariables.share().obtainImScanResult());
    }

    public static String obtainImGroupUrl(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        int environment = XYGlobalVariables.share().obtainEnvironment();
        String imScan = result.replace("im://", environment != 2 && environment != 1 ? "https://" : "http://");
        return imScan;
    }
}
