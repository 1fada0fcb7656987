// Stand-in for the AMap track (Falcon) SDK (not served; a tracking service): which service and terminal to track.
package com.amap.api.track;

import android.app.Notification;

public class TrackParam {
    private final long serviceId, terminalId;
    private long trackId;
    private Notification notification;

    public TrackParam(long serviceId, long terminalId) {
        this.serviceId = serviceId;
        this.terminalId = terminalId;
    }

    public long getServiceId() { return serviceId; }

    public long getTerminalId() { return terminalId; }

    public long getTrackId() { return trackId; }

    public void setTrackId(long trackId) { this.trackId = trackId; }

    public void setNotification(Notification notification) { this.notification = notification; }
}
