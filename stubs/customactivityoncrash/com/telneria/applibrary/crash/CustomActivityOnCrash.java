package com.telneria.applibrary.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.telneria.applibrary.crash.config.CrashConfig;

/**
 * Stand-in for the app library's copy of CustomActivityOnCrash (the crash screen's library), with
 * the members its error screen calls, handed on to the served library
 * (cat.ereza:customactivityoncrash), which catches the crash and opens the error screen.
 */
public final class CustomActivityOnCrash {

    private CustomActivityOnCrash() {
    }

    /** The config of the crash that the error screen was opened for, or null. */
    public static CrashConfig getConfigFromIntent(Intent intent) {
        CaocConfig config = cat.ereza.customactivityoncrash.CustomActivityOnCrash.getConfigFromIntent(intent);
        return config == null ? null : CrashConfig.of(config);
    }

    /** The crash's details (build, device, stack trace) as the error screen shows them. */
    public static String getAllErrorDetailsFromIntent(Context context, Intent intent) {
        return cat.ereza.customactivityoncrash.CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent);
    }

    /** Starts the config's restart activity and ends this process. */
    public static void restartApplication(Activity activity, CrashConfig config) {
        cat.ereza.customactivityoncrash.CustomActivityOnCrash.restartApplication(activity, config);
    }

    /** Closes the error screen and ends this process. */
    public static void closeApplication(Activity activity, CrashConfig config) {
        cat.ereza.customactivityoncrash.CustomActivityOnCrash.closeApplication(activity, config);
    }
}
