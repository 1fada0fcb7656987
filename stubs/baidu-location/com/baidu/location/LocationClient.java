// Stand-in for the Baidu location SDK (not served; a device service): starts and stops location requests. There is no
// positioning here: start() reports a location only if a test has given one with setTestLocation.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation testLocation;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** For tests: the fix that start() reports (null: none). */
    public static void setTestLocation(BDLocation location) {
        testLocation = location;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        if (testLocation != null) for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(testLocation);
    }

    public void stop() {
        started = false;
    }
}
