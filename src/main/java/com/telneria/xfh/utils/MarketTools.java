package com.telneria.xfh.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Other apps the pages send the user to: whether one is installed, and its page in the app store. */
public final class MarketTools {
    private static final MarketTools INSTANCE = new MarketTools();

    public static MarketTools getTools() {
        return INSTANCE;
    }

    public boolean isInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void startMarket(Context context, String packageName) {
        toAppStore(context, packageName);
    }

    /** The app's page in an app store; a toast when there is none. */
    public static void toAppStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用市场");
        }
    }
}
