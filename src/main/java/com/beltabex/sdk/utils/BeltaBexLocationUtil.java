/*
 * Process-wide holder for the last known location: callers store it through setLocation and test
 * it for staleness with isLocationExpired before reusing it. getInstance creates the single
 * instance lazily under a class lock.
 */
package com.beltabex.sdk.utils;

import com.beltabex.sdk.model.BeltaBexLocationModel;

public class BeltaBexLocationUtil {

    private static BeltaBexLocationUtil instance;
    private BeltaBexLocationModel location;

    public static BeltaBexLocationUtil getInstance() {
        synchronized (BeltaBexLocationUtil.class) {
            if (instance == null) {
                instance = new BeltaBexLocationUtil();
            }
            return instance;
        }
    }

    /*
    如果location是null或者获取location时间戳是null或者当前时间-location获取时间戳超过30分钟，则视为过期
    */
    public boolean isLocationExpired() {
        if (null == location) {
            return true;
        } else {
            Long timestamp = location.getTimestamp();
            if (timestamp == null) {
                return true;
            } else {
                // The expiry window is 30 minutes in milliseconds (1,800,000). A location stamped
                // 31 minutes ago gives a difference of 1,860,000 and counts as expired.
                return System.currentTimeMillis() - timestamp > 30 * 60 * 1000;
            }
        }
    }

    public BeltaBexLocationModel getLocation() {
        return location;
    }

    public void setLocation(BeltaBexLocationModel location) {
        // A null argument is ignored, so this method can replace a stored location but can never
        // clear it.
        if (location != null) {
            this.location = null;
            this.location = location;
        }
    }

}
