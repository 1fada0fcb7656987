// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): a JS callback handed to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
