/*
 * Supplies React Native with three native modules for the customer pages, each constructed on the
 * context it is given, and no view managers.
 */
package com.telneria.circle.customerServer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The customer and customer-service pages' native modules for the circle runtime.
 */
public class CustomerServerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Registration order is CustomerServerModule, CustomerModule, CustomerHrmModule; a new
        // instance of each is made whenever React asks for the package's modules.
        modules.add(new CustomerServerModule(reactContext));
        modules.add(new CustomerModule(reactContext));
        modules.add(new CustomerHrmModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No view managers, so no native UI components.
        return Collections.emptyList();
    }
}
