/*
 * Single no-argument callback, onEndTime, for an end-of-time signal.
 */
package com.telneria.core.utils.listener;

public interface TimeEndListener {
    void onEndTime();
}
