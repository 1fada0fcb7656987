package com.telneria.lib.common.module_base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telneria.lib.common.module_base.manager.ViewManager;
import com.telneria.lib.network.xxp.config.ContextConfig;

/**
 * Short toasts on the application context that XszInitUtils.init handed to ContextConfig, or on
 * the screen in front when that was not set.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Context context = ContextConfig.getContext();
        if (context == null) {
            context = ViewManager.getInstance().topView();
        }
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A message the app makes up itself (not a server's), shown the same way. */
    public static void showLocalToast(String msg) {
        showToast(msg);
    }
}
