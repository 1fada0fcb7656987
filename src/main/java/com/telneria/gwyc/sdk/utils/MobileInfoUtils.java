package com.telneria.gwyc.sdk.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.telneria.gwyc.sdk.net.HttpConfig;
import com.telneria.gwyc.sdk.ui.ActivityLauncher;
import com.telneria.gwyc.sdk.utils.dialog.ConfirmDialog;

/**
 * The phone's maker, and the guide that tells its owner how to let the app run in the background
 * (trips are tracked while the screen is off).
 */
public class MobileInfoUtils {

    public static String getMobileType() {
        return Build.MANUFACTURER;
    }

    /** The H5 guide page for this maker's background/auto-start settings. */
    public static String getUrl() {
        return HttpConfig.BASE_OTHER_URL + "/h5.officialCar.public/index.html#/permission?type=" + getMobileType();
    }

    public static void showTip(Activity activity) {
        TipUtils.showTip(activity, "为保证行程记录完整，请允许应用在后台运行并开启自启动", "去设置", true,
                new ConfirmDialog.PositiveListener() {
                    @Override
                    public void onClick(View v, ConfirmDialog dialog) {
                        dialog.dismiss();
                        ActivityLauncher.viewStartUpSelfActivity(activity);
                    }
                });
    }
}
