// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): the array the bridge carries, here a plain Java list.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements WritableArray {
    final List<Object> values = new ArrayList<>();

    @Override public void pushString(String value) { values.add(value); }
    @Override public void pushMap(ReadableMap map) { values.add(map); }
    @Override public int size() { return values.size(); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) values.get(index); }

    @Override
    public String toString() {
        return values.toString();
    }
}
