/*
 * Event carrying one cancel flag, read through isCancel; the no-argument constructor leaves it
 * false.
 */
package com.telneria.attendance.event;

/**
 * 拍照
 */
public class CameraEvent {
    private boolean isCancel;

    public CameraEvent() {
    }

    public CameraEvent(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public boolean isCancel() {
        return isCancel;
    }
}
