/*
 * Base Application that stores itself in a static field on creation and runs the subclass's `init`
 * only in the main process.
 */
package com.obrenex.slcommon;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.obrenex.slutils.AppUtils;

/**
 * 框架基类 Application
 */
public abstract class BaseApplication extends MultiDexApplication {

    public static BaseApplication instance;

    public static BaseApplication getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is set before `init`, so `init` and the code it calls can use
        // `getApplication`. Every process sets it, including ones that skip `init`.
        instance = this;
        if (AppUtils.isMainProcess()) {
            init(this);
        }
    }

    /**
     * 供子类初始化，仅在主进程调用
     *
     * @param application
     */
    public abstract void init(Application application);
}
