package com.draredex.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities that are open, so that they can all be finished at once (clear). */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** The open activity of this class, or null. */
    public Activity getActivity(Class<?> cls) {
        for (Activity activity : mActivities) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes and forgets every activity added. */
    public void clear() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
