/*
 * Hands React Native the circle runtime's native modules when it sets up a bridge context. Each
 * call to createNativeModules builds a new instance of each module, and createViewManagers adds no
 * native views.
 */
package com.telneria.circle;

import com.telneria.circle.group.RnGroupToastModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The circle runtime's own native modules: CircleModule, CommModule, the "circle" module and the
 * group pages' ToastExample.
 */
public class CirclePackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CircleModule(reactContext));
        modules.add(new CommModule(reactContext));
        // CircleRnModule is built without the context, unlike the other three modules.
        modules.add(new CircleRnModule());
        modules.add(new RnGroupToastModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty, immutable list: the package contributes no native UI components.
        return Collections.emptyList();
    }
}
