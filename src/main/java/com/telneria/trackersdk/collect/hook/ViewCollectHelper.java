/*
 * Gathers the views of an activity's content area and hands them to ViewProxyHelper so their
 * listeners get wrapped. It waits for the first global layout of android.R.id.content before
 * walking that tree. For AppCompat activities it also walks the whole window again each time a
 * fragment view is created, nested fragments included. The walk is depth-first and stops at each
 * RecyclerView, whose item views ViewProxyHelper hooks when they attach afterwards.
 */
package com.telneria.trackersdk.collect.hook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewCollectHelper {
    private static final String aTag = ViewCollectHelper.class.getSimpleName();

    public interface OnFilterCallback {
        void onResult(List<View> viewList);
    }

    private ViewCollectHelper() {
    }

    private static class Singleton {
        public final static ViewCollectHelper INSTANCE = new ViewCollectHelper();
    }


    public static ViewCollectHelper getInstance() {
        return ViewCollectHelper.Singleton.INSTANCE;
    }

    public void startViewListenerHook(Activity activity, ListenerProxyManager proxyManager) {
        // This callback can run several times for one activity. Views seen again are not wrapped
        // twice, because each hook step checks for an existing proxy.
        filterViewByListener(activity, new ViewCollectHelper.OnFilterCallback() {
            @Override
            public void onResult(List<View> viewList) {
                ViewProxyHelper.getInstance().hook(proxyManager, viewList);
            }
        });
    }

    /**
     * 在首次布局完成及Fragment视图创建时收集所有子View
     */
    private void filterViewByListener(Activity activity, final ViewCollectHelper.OnFilterCallback callback) {
        if (activity == null) {
            return;
        }
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a one-shot pass; otherwise every later
                // layout would walk and hook the tree again.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (callback != null) {
                    callback.onResult(getAllChildViews(rootView));
                }
            }
        });


        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            final FragmentManager supportFragmentManager = appCompatActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                        if (callback != null) {
                            // v.getRootView() is the window's top view, so this pass covers the
                            // new fragment plus every view already hooked.
                            callback.onResult(getAllChildViews(v.getRootView()));
                        }
                    }

                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        super.onFragmentViewDestroyed(fm, f);
                        // This is the only place the fragment callbacks are removed, and it
                        // happens only on a fragment view teardown during activity finish.
                        if (appCompatActivity.isFinishing()) {
                            supportFragmentManager.unregisterFragmentLifecycleCallbacks(this);
                        }
                    }
                }, true);
            }
        }
    }


    /**
     * 递归获取view下所有的子View（不深入RecyclerView内部）
     */
    public List<View> getAllChildViews(View view) {
        // The result is in pre-order and leaves out the starting view. For a root holding layout A
        // (containing button B) and RecyclerView R, the list is A, B, R. A plain View gives an
        // empty list.
        List<View> allchildren = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View viewChild = vg.getChildAt(i);
                allchildren.add(viewChild);
                if (viewChild instanceof RecyclerView) {
                    continue;
                }
                allchildren.addAll(getAllChildViews(viewChild));
            }
        }
        return allchildren;
    }

}
