// Stand-in for react-android's builder of the React Native host (see ReactInstanceManager): it keeps the
// bundle name, the packages, the application and the activity that the app hands in.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    private String bundleAssetName;
    private Application application;
    private Activity currentActivity;
    private final List<ReactPackage> packages = new ArrayList<>();

    public ReactInstanceManagerBuilder setApplication(Application application) { this.application = application; return this; }
    public ReactInstanceManagerBuilder setBundleAssetName(String name) { bundleAssetName = name; return this; }
    public ReactInstanceManagerBuilder setJSMainModulePath(String path) { return this; }
    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) { currentActivity = activity; return this; }
    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> list) { packages.addAll(list); return this; }
    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean use) { return this; }
    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) { return this; }

    public ReactInstanceManager build() {
        return new ReactInstanceManager(bundleAssetName, packages, application, currentActivity);
    }
}
