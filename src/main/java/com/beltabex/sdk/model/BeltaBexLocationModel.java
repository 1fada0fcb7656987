package com.beltabex.sdk.model;

/** A known location and when it was taken (ms since the epoch). */
public class BeltaBexLocationModel {

    private Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }
}
