// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): an array of values passed between JS and native code.
package com.facebook.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
