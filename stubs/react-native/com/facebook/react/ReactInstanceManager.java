// Stand-in for the React Native host (react-android's ReactInstanceManager): the host program runs the
// JS bundles on a native JS engine, which the JVM can't load, and the bundles (circle.android.bundle,
// index.android.bundle) are not in this repository. This host keeps what the app hands it (its
// packages, bundle name, activity); no JS runtime starts, so no React context ever comes up: the
// listeners wait, events find no context, and each root view shows that its bundle is absent.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    final String bundleAssetName;
    private final List<ReactPackage> packages;
    private final List<ReactInstanceEventListener> listeners = new ArrayList<>();

    ReactInstanceManager(String bundleAssetName, List<ReactPackage> packages) {
        this.bundleAssetName = bundleAssetName;
        this.packages = packages;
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

    public List<ReactPackage> getPackages() {
        return packages;
    }

    /** With no React context the back press goes nowhere, as in the real host before JS has loaded. */
    public void onBackPressed() {
    }
}
