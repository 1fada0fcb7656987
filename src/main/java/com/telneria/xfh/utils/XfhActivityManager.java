/*
 * Keeps a list of created activities whose class is in the com.telneria.xfh package and drops each
 * one when it is destroyed. The list only fills after the first getInstance, which registers the
 * callbacks on the module's application, so screens created before that call are never tracked.
 */
package com.telneria.xfh.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telneria.xfh.ui.main.XfhSdkManager;

import java.util.ArrayList;
import java.util.List;

/** The module's open screens (those of com.telneria.xfh), so that a finished flow can close them all. */
public final class XfhActivityManager implements Application.ActivityLifecycleCallbacks {
    private static XfhActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Synchronized so that two first callers cannot register the callbacks twice.
     */
    public static synchronized XfhActivityManager getInstance() {
        if (instance == null) {
            instance = new XfhActivityManager();
            ((Application) XfhSdkManager.getInstance().getApplication()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void finishAllActivity() {
        // The loop walks a copy, so onActivityDestroyed removing entries cannot disturb it.
        for (Activity a : new ArrayList<>(activities)) {
            if (!a.isFinishing()) a.finish();
        }
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The trailing dot keeps out packages that only start with the same letters, e.g.
        // com.telneria.xfhother.
        if (activity.getClass().getName().startsWith("com.telneria.xfh.")) activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
