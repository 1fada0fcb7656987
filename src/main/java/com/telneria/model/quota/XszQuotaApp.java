/*
 * Application start-up for the quota module: runs the base setup first, then initialises ARouter
 * navigation and selects the network environment from HttpConfig.ENV_NUMBER.
 */
package com.telneria.model.quota;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telneria.lib.common.module_base.base.XszBaseApplication;
import com.telneria.lib.network.xxp.network.config.HttpConfig;

public class XszQuotaApp extends XszBaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        setEnvironment(HttpConfig.ENV_NUMBER);
    }
}
