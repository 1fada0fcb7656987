// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): makes the bridge's maps and arrays.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }
}
