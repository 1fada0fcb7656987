/*
 * Serves as an Application's activity lifecycle callbacks and keeps one count, raised on every
 * start and lowered on every stop, which isForeground reads. The other callbacks do nothing.
 */
package com.telneria.lib.common.module_base.entity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the started screens, so the xsz module knows whether the app is in front. */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Stays above zero while moving between two activities, since the new one starts before the
     * old one stops.
     */
    private int started;

    public boolean isForeground() {
        // False once every started activity has stopped, as when the app goes to the background.
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
