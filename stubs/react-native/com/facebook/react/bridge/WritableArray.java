// Stand-in for react-android (see com.facebook.react.ReactInstanceManager).
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);

    void pushMap(ReadableMap map);
}
