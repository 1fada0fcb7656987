/*
 * Opens the system app-details settings screen for a given package name, launched for a result
 * from the caller activity.
 */
package com.telneria.album.utils.settings;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingsUtils {

    /**
     * 打开指定应用的应用详情设置页
     * 需要在 onActivityResult 中接收此 requestCode
     * @param activity
     * @param packageName
     */
    public static void startMyApplicationDetailsForResult(Activity activity, String packageName) {
        // A name such as demo.app becomes the URI package:demo.app, the form this settings action
        // takes.
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        activity.startActivityForResult(intent, 14);
    }

}
