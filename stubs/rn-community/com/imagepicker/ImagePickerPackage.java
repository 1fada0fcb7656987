// Stand-in for react-native-image-picker (an npm source module of React Native, not built here): the package that a
// running React Native host registers. The host's native runtime and JS bundles are not in this build
// (see README), so nothing asks it for modules or view managers and it registers none.
package com.imagepicker;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public class ImagePickerPackage implements ReactPackage {
    public final ImagePickerModule mModule = new ImagePickerModule();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
