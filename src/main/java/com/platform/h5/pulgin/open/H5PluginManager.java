package com.platform.h5.pulgin.open;

import android.app.Application;

/**
 * Set-up of the H5 plug-in (the bridge web views and their native handlers): keeps the
 * application, the debug flag and whether the user has yet to agree to the privacy terms, which
 * the plug-in's pages read before touching anything private.
 */
public class H5PluginManager {

    private static Application sApplication;
    private static boolean sDebug;
    private static boolean sPrivacyPending;

    public static void init(Application application, boolean debug, boolean privacyPending) {
        sApplication = application;
        sDebug = debug;
        sPrivacyPending = privacyPending;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isPrivacyPending() {
        return sPrivacyPending;
    }
}
