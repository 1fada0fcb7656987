package com.telneria.commonHrm.base;

import android.app.Application;

import com.telneria.commonHrm.cache.ApplicationCache;
import com.telneria.commonHrm.network.config.HttpConfig;

/**
 * The HRM modules' hold on the application: set once by init with the environment
 * (Dev, Test, Beta or Online), which picks the server.
 */
public class BaseApplication {

    public static Application application;

    public static void init(Application app, String env) {
        application = app;
        ApplicationCache.init(app);
        HttpConfig.initBaseUrl(env);
    }
}
