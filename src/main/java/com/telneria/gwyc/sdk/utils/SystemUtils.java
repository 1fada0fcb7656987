/*
 * Android system helpers that check whether GPS location is on and open the system location
 * settings from an Activity, a Fragment or any Context. They also check a runtime permission and
 * copy plain text to the clipboard. Each method is stateless and works only on the Context or host
 * passed in.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class SystemUtils {

    /**
     * 获取位置信息是否打开
     *
     * @param context
     * @return true 打开，false 未打开
     */
    public static boolean checkLocationOpenStatus(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with only network location enabled reports
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 跳转进入位置信息开启页
     *
     * @param activity
     * @param fromType
     */
    public static void toOpenLocationPage(Activity activity, int fromType) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // fromType is the request code, so the Activity's onActivityResult receives it when the
        // user returns from settings.
        activity.startActivityForResult(intent, fromType);
    }

    /**
     * 跳转进入位置信息开启页
     *
     * @param mFragment
     * @param fromType
     */
    public static void toOpenLocationPage(Fragment mFragment, int fromType) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result goes to the fragment's onActivityResult with fromType as the request code.
        mFragment.startActivityForResult(intent, fromType);
    }

    /**
     * 跳转进入位置信息开启页
     *
     * @param mContext
     */
    public static void toOpenLocationPage(Context mContext) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // This overload delivers no result back to the caller.
        mContext.startActivity(intent);
    }

    /**
     * 判断权限是否开启
     *
     * @param context    上下文对象
     * @param permission 权限名称
     * @return true 权限未开启，false 开启.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean isHasPermission = ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
        return isHasPermission;
    }

    /**
     * 复制文本到剪贴板
     * setPrimaryClip 可能抛出异常，捕获后返回 false
     */
    public static boolean copyTextToClipboard(Context context, String plainTextContent) {
        boolean copyStustus = false;
        try {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is created without a label.
            manager.setPrimaryClip(ClipData.newPlainText(null, plainTextContent));
            copyStustus = true;
        } catch (Exception e) {
            copyStustus = false;
            e.printStackTrace();
        }
        return copyStustus;
    }

}
