/*
 * Registers a single native module with React Native for the report pages, built on the given
 * context, and adds no view managers.
 */
package com.telneria.circle.report;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The work report pages' native module (BndReportModule) for the circle runtime.
 */
public class ReportPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // A new ReportModule is created on every call, in a fresh mutable list.
        modules.add(new ReportModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The empty list adds no native UI components.
        return Collections.emptyList();
    }
}
