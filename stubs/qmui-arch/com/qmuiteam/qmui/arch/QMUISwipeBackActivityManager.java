// Stand-in for QMUI arch (com.qmuiteam:arch, not served): tracks the activity stack that swipe-back needs.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class QMUISwipeBackActivityManager implements Application.ActivityLifecycleCallbacks {
    private static QMUISwipeBackActivityManager instance;
    private final List<Activity> stack = new ArrayList<>();

    public static void init(Application application) {
        if (instance == null) {
            instance = new QMUISwipeBackActivityManager();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static QMUISwipeBackActivityManager getInstance() {
        return instance;
    }

    /** The activity under the given one, which a swipe-back reveals. */
    public Activity getPenultimateActivity(Activity current) {
        int i = stack.indexOf(current);
        return i > 0 ? stack.get(i - 1) : null;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { stack.add(activity); }

    @Override public void onActivityDestroyed(Activity activity) { stack.remove(activity); }

    @Override public void onActivityStarted(Activity activity) { }

    @Override public void onActivityResumed(Activity activity) { }

    @Override public void onActivityPaused(Activity activity) { }

    @Override public void onActivityStopped(Activity activity) { }

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
