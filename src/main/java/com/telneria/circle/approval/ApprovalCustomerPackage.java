/*
 * Registers one native module with React Native for the approval pages, built on the context React
 * passes in, and adds no view managers.
 */
package com.telneria.circle.approval;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The approval pages' native module (BndApprovalModule) for the circle runtime.
 */
public class ApprovalCustomerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Each call to createNativeModules yields a new module instance in a fresh mutable list.
        modules.add(new ApprovalCustomerModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // An empty list means no native UI components come from this package.
        return Collections.emptyList();
    }
}
