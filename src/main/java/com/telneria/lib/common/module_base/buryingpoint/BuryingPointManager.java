package com.telneria.lib.common.module_base.buryingpoint;

import com.telneria.lib.common.module_base.utils.LogUtils;

import java.util.Map;

/**
 * Stand-in for the xsz usage-tracking service (an analytics server that can't be had): an event
 * and its values are written to the log, nothing is sent.
 */
public class BuryingPointManager {

    private static final BuryingPointManager INSTANCE = new BuryingPointManager();

    public static BuryingPointManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(BuriedPointEnum event, Map<String, Object> values) {
        LogUtils.i("event " + event + " " + values);
    }
}
