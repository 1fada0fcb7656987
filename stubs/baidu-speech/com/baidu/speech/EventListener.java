// Stand-in for the Baidu speech SDK (not served; a recognition service): receives the engine's events.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
