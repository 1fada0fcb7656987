package com.lansavio.library.h5.event;

import org.simple.eventbus.EventBus;

/** Posts the wallet's events (by tag) to the screens registered on the bus. */
public class EventBusHelper {

    public static void post(Object event, String tag) {
        EventBus.getDefault().post(event, tag);
    }
}
