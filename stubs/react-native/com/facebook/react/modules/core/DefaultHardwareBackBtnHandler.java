// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): where the host hands a back press JS did not take.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
