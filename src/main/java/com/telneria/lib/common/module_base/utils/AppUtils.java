package com.telneria.lib.common.module_base.utils;

import android.content.Context;

/** App-wide actions of the xsz pages. */
public class AppUtils {

    /** Opens the system installer on a downloaded package. */
    public static void installApk(Context context, String path) {
        com.blankj.utilcode.util.AppUtils.installApp(path);
    }
}
