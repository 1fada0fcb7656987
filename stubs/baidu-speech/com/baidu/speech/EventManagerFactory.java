// Stand-in for the Baidu speech SDK (not served; a recognition service): makes the engines.
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager(name);
    }
}
