/*
 * Holds one shared instance with two lists: the activities in the order they registered, and those
 * added as single-instance. Both lists hold the Activity objects themselves, so entries must be
 * removed when an activity ends. moveAppToFront combines the two lists: it picks the newest
 * activity that is not in the single-instance list.
 */
package com.telneria.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities in start order: the base activities register themselves, and the
 * single-instance floating pages are kept in a list of their own.
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    private final List<Activity> mActivityStack = new ArrayList<>();
    private final List<Activity> mSingleInstanceStack = new ArrayList<>();

    private ActivityManagerUtil() {
    }

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Activity does not override equals, so this compares identity and a second add of the
        // same object is ignored.
        if (!mActivityStack.contains(activity)) {
            mActivityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /** The activity registered last, or null. */
    public Activity getTopActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : mActivityStack) {
            // Only an exact class match counts; a subclass of cls does not.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every registered activity but those of the given class. */
    public void finishExceptForAllActivity(Class<?> cls) {
        // Iterates over a copy because entries are removed inside the loop.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass() != cls) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                // Removed whether or not it was already finishing; activities of class cls stay
                // registered.
                mActivityStack.remove(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once, without waiting for the activities to be destroyed.
        mActivityStack.clear();
    }

    public void addSingleInstanceActivity(Activity activity) {
        if (!mSingleInstanceStack.contains(activity)) {
            mSingleInstanceStack.add(activity);
        }
    }

    public void removeSingleInstanceActivity(Activity activity) {
        mSingleInstanceStack.remove(activity);
    }

    /**
     * Returns the live list, so a caller's changes alter the stored list.
     */
    public List<Activity> getmSingleInstanceStack() {
        return mSingleInstanceStack;
    }

    /** Brings the task of the last ordinary (not single-instance) activity to the front. */
    public void moveAppToFront() {
        // Walks from the newest entry back: with [A, B, F] and F single-instance, B's task comes
        // forward. An empty list or only single-instance entries do nothing.
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (!mSingleInstanceStack.contains(activity)) {
                ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                am.moveTaskToFront(activity.getTaskId(), 0);
                return;
            }
        }
    }
}
