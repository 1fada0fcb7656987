/*
 * Wraps one message string, set by the constructor and never changed afterwards.
 */
package com.telneria.gwyc.sdk.entity.event;

public class TrackEvent {

    private String msg;

    public TrackEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
