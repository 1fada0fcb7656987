// Stand-in for the Baidu speech SDK (not served; a recognition service): a wake-up ("wp") or recognition ("asr") engine.
// Nothing is heard or recognised here: a start gives no result, and a stop or cancel ends the
// session with its exit event.
package com.baidu.speech;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final String kind;
    private final List<EventListener> listeners = new ArrayList<>();

    EventManager(String kind) {
        this.kind = kind;
    }

    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        if ((kind + ".stop").equals(name) || (kind + ".cancel").equals(name)) {
            for (EventListener l : new ArrayList<>(listeners)) l.onEvent(kind + ".exit", "{}", null, 0, 0);
        }
    }
}
