package com.telneria.xfh.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.telneria.xfh.ui.h5.H5MainActivity;
import com.telneria.xfh.ui.main.XfhSdkManager;

/** Opens the module's web pages (H5MainActivity) and the permission hint. */
public final class NavigaterUtils {
    private static final NavigaterUtils INSTANCE = new NavigaterUtils();

    public static NavigaterUtils getInstance() {
        return INSTANCE;
    }

    /** The business registration page. */
    public void register(Context context, String registerId) {
        register(context, registerId, "register");
    }

    /** The given page of the registration site, for the register id (empty for the signed-in person). */
    public void register(Context context, String registerId, String page) {
        String url = XfhSdkManager.getInstance().getBaseUrl() + "h5/#/" + page
                + "?registerId=" + Uri.encode(registerId == null || registerId.isEmpty() ? UserUtils.getRegistId(context) : registerId);
        context.startActivity(new Intent(context, H5MainActivity.class).putExtra("url", url));
    }

    /** Tells that a permission was refused, with a way to the app's settings. */
    public void showQxTips(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, w) -> context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null))))
                .show();
    }
}
