package com.lansavio.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The screens of one flow (the levels of the company picker), closed together. */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    /** Finishes every screen added, and forgets them. */
    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
