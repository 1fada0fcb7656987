// Stand-in for react-android (see com.facebook.react.ReactInstanceManager): the map the bridge carries, here a plain Java map.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override public void putString(String key, String value) { values.put(key, value); }
    /**
     * Kept as an Integer, so toHashMap gives an Integer here, whereas the library's map keeps
     * every number as a double and gives a Double.
     */
    @Override public void putInt(String key, int value) { values.put(key, value); }
    @Override public void putDouble(String key, double value) { values.put(key, value); }
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { values.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { values.put(key, value); }

    @Override public String getString(String name) { return (String) values.get(name); }
    @Override public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

    /** Nested maps and arrays come out as HashMap and ArrayList, as from the real bridge. */
    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }

    static Object plain(Object value) {
        if (value instanceof ReadableMap) return ((ReadableMap) value).toHashMap();
        if (value instanceof WritableNativeArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object o : ((WritableNativeArray) value).values) list.add(plain(o));
            return list;
        }
        return value;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
