package com.telneria.module_training.comm.basemodule.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The training screens that are open, in the order they opened (BaseOtherActivity adds and
 * removes them), so that one screen can close another.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen of the given class. */
    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
