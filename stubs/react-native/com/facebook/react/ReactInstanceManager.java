// Stand-in for the React Native host (react-android's ReactInstanceManager): the host program runs the
// JS bundles on a native JS engine, which the JVM can't load, and the bundles (circle.android.bundle,
// index.android.bundle) are not in this repository. This host keeps what the app hands it (its
// packages, bundle name, activity); no JS runtime starts, so no React context ever comes up: the
// listeners wait, events find no context, each root view shows that its bundle is absent, and a
// back press goes straight to the default back handler of the activity in front, as the host does
// when no JS runs. The host follows the activity in front as the app's activities resume (the
// real host hears it through onHostResume).
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    final String bundleAssetName;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();
    private Activity currentActivity;

    ReactInstanceManager(String bundleAssetName, List<ReactPackage> packages, Application application, Activity activity) {
        this.bundleAssetName = bundleAssetName;
        this.packages = packages;
        currentActivity = activity;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityResumed(Activity a) { currentActivity = a; }
                @Override public void onActivityDestroyed(Activity a) { if (a == currentActivity) currentActivity = null; }
                @Override public void onActivityCreated(Activity a, Bundle b) { }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            });
        }
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Null: no JS runtime runs in this host. */
    public ReactContext getCurrentReactContext() {
        return null;
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        listeners.remove(listener);
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    /** With no React context, the back press goes to the default back handler of the activity in front. */
    public void onBackPressed() {
        if (getCurrentReactContext() == null && currentActivity instanceof DefaultHardwareBackBtnHandler) {
            ((DefaultHardwareBackBtnHandler) currentActivity).invokeDefaultOnBackPressed();
        }
    }
}
