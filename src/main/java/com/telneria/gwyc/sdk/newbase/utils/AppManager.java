package com.telneria.gwyc.sdk.newbase.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open activities, added and removed by AppHolder's lifecycle callbacks.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The open activity of that class, or null.
     */
    public static synchronized Activity getActivity(Class<?> cls) {
        for (Activity activity : INSTANCE.mActivities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
