package com.obrenex.slutils;

import android.app.Application;

/** Holds the application for code that has no Context at hand. */
public class AppGlobals {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    /** The application given to init(), else the running process's application. */
    public static Application getApplication() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // not in an app process
            }
        }
        return sApplication;
    }
}
