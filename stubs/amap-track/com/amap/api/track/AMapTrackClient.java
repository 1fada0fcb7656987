// Stand-in for the AMap track (Falcon) SDK (not served; a tracking service): no tracking server is
// reached here, so starting and stopping change nothing and report nothing.
package com.amap.api.track;

import android.content.Context;

public class AMapTrackClient {
    private int cacheSize, gatherInterval, packInterval, locationMode;
    private long trackId;

    public AMapTrackClient(Context context) {
    }

    public void setCacheSize(int size) { cacheSize = size; }

    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void setLocationMode(int mode) { locationMode = mode; }

    public void setTrackId(long trackId) { this.trackId = trackId; }

    public void startTrack(TrackParam param, OnTrackLifecycleListener listener) {
    }

    public void stopTrack(TrackParam param, OnTrackLifecycleListener listener) {
    }

    public void startGather(OnTrackLifecycleListener listener) {
    }

    public void stopGather(OnTrackLifecycleListener listener) {
    }
}
