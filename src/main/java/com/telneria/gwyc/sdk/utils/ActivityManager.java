/*
 * Keeps a process-wide list of weak references to registered activities, so registering never
 * keeps a closed screen in memory. finishAllActivity finishes each activity that is still alive
 * and not already finishing, then empties the list. Both methods lock the single instance, so
 * their calls never interleave. An activity registered twice is finished only once, because the
 * second entry finds it already finishing.
 */
package com.telneria.gwyc.sdk.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one multi-step flow: each registers itself, and finishAllActivity closes them all.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerActivity(Activity activity) {
        mActivities.add(new WeakReference<>(activity));
    }

    public synchronized void finishAllActivity() {
        for (WeakReference<Activity> ref : mActivities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
