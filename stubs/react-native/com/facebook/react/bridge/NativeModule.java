// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): a module JS reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
