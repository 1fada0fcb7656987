/*
 * Registers three native modules with React Native, each built new on every call around the given
 * context, and offers no view managers.
 */
package com.telneria.customer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The customer-service bundle's native modules (CustomerManager's runtime).
 */
public class CustomerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new CustomerModule(reactContext));
        modules.add(new CustomerHrmModule(reactContext));
        modules.add(new CommModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native views, so the bundle reaches this package only through its modules.
        return Collections.emptyList();
    }
}
