/*
 * Answers getDeviceInfo with network state, app package details, screen metrics and a device id,
 * gathered from slutils helpers into one JSON object. The message's data and callback id are
 * ignored.
 */
package com.obrenex.slwebview.inject;

import android.content.pm.PackageInfo;

import com.obrenex.slutils.AppUtils;
import com.obrenex.slutils.NetworkUtils;
import com.obrenex.slutils.PixUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHandler extends BaseJsHandler {

    @Override
    public JSONObject handle(JSONObject data, String callbackId) {
        JSONObject result = new JSONObject();
        try {
            result.put("isWifi", NetworkUtils.isWifiAvailable());
            result.put("isNetworkAvailable", NetworkUtils.isNetworkAvailable());
            PackageInfo packageInfo = AppUtils.getPackageInfo();
            // Without package info the reply holds only isWifi and isNetworkAvailable, and the
            // screen sizes and device id are skipped too.
            if (packageInfo != null) {
                result.put("packageName", packageInfo.packageName);
                result.put("versionCode", packageInfo.versionCode);
                result.put("versionName", packageInfo.versionName);
                result.put("screenWidth", PixUtils.screenWidth());
                result.put("screenHeight", PixUtils.screenHeight());
                result.put("statusBarHeight", PixUtils.statusBarHeight());
                result.put("deviceId", AppUtils.getDevId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String action() {
        return "getDeviceInfo";
    }
}
