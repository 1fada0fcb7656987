package com.telneria.lib.common.module_base.base;

import android.app.Application;
import android.content.Context;

import com.telneria.lib.common.module_base.XszInitUtils;

/**
 * The xsz modules' Application: starts the xsz SDK with itself. {@link #getContext()} is the
 * Application the SDK was started with, also where a host app starts it (XszInitUtils.init).
 */
public class XszBaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        XszInitUtils.getInstance().init(this);
    }

    public static Context getContext() {
        return XszInitUtils.getInstance().getApplication();
    }

    public void setEnvironment(int environment) {
        XszInitUtils.getInstance().setEnvironment(environment);
    }
}
