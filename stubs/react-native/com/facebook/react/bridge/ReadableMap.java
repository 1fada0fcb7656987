// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): a map of values passed between JS and native code.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    String getString(String name);

    int getInt(String name);

    HashMap<String, Object> toHashMap();
}
