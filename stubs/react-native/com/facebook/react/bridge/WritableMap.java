// Stand-in for react-android (see com.facebook.react.ReactInstanceManager).
package com.facebook.react.bridge;

/**
 * Lacks the library interface's putNull, merge and copy.
 */
public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putDouble(String key, double value);

    void putBoolean(String key, boolean value);

    void putMap(String key, ReadableMap value);

    void putArray(String key, ReadableArray value);
}
