package com.telneria.lib.common.module_base.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The xsz screens that are open, the newest last; BaseView adds and removes itself. */
public class ViewManager {

    private static final ViewManager INSTANCE = new ViewManager();
    private final List<Activity> views = new ArrayList<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addView(Activity activity) {
        views.add(activity);
    }

    public void removeView(Activity activity) {
        views.remove(activity);
    }

    /** The screen in front, or null when none is open. */
    public Activity topView() {
        return views.isEmpty() ? null : views.get(views.size() - 1);
    }

    /** Closes the screen in front. */
    public void finishView() {
        Activity top = topView();
        if (top != null) {
            top.finish();
            views.remove(top);
        }
    }

    /** Closes every open xsz screen. */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(views)) {
            activity.finish();
        }
        views.clear();
    }
}
