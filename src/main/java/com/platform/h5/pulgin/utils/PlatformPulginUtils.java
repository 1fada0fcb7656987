package com.platform.h5.pulgin.utils;

import android.app.Application;

/** Set-up of the H5 plug-in's helpers: keeps the application they work in. */
public class PlatformPulginUtils {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
