package com.telneria.lib.network.xxp.config;

import android.content.Context;

/** The application context the network layer and toasts use. */
public class ContextConfig {

    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
