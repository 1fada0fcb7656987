package com.telneria.applibrary.crash.config;

import cat.ereza.customactivityoncrash.config.CaocConfig;

/** Stand-in for the copy's crash config: the served library's config, with the copy's name for "show the error details". */
public class CrashConfig extends CaocConfig {

    public boolean isShowErrorHintDetails() {
        return isShowErrorDetails();
    }

    /** The copy's config of a config that the served library hands over. */
    public static CrashConfig of(CaocConfig config) {
        if (config instanceof CrashConfig) {
            return (CrashConfig) config;
        }
        CrashConfig copy = new CrashConfig();
        copy.setBackgroundMode(config.getBackgroundMode());
        copy.setEnabled(config.isEnabled());
        copy.setShowErrorDetails(config.isShowErrorDetails());
        copy.setShowRestartButton(config.isShowRestartButton());
        copy.setLogErrorOnRestart(config.isLogErrorOnRestart());
        copy.setTrackActivities(config.isTrackActivities());
        copy.setMinTimeBetweenCrashesMs(config.getMinTimeBetweenCrashesMs());
        copy.setErrorDrawable(config.getErrorDrawable());
        copy.setErrorActivityClass(config.getErrorActivityClass());
        copy.setRestartActivityClass(config.getRestartActivityClass());
        copy.setCustomCrashDataCollector(config.getCustomCrashDataCollector());
        copy.setEventListener(config.getEventListener());
        return copy;
    }
}
