/*
 * Keeps one process-wide list of open activities: addActivity pushes one, removeActivity takes out
 * the first matching entry wherever it sits.
 */
package com.telneria.commonHrm.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The HRM screens that are open, in the order they opened.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    /**
     * Holds strong references until removeActivity is called; the same activity added twice is
     * held twice.
     */
    private final Stack<Activity> mActivities = new Stack<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }
}
