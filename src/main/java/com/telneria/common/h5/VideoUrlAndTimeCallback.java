/*
 * Receives the page's video url, playback time and play state values.
 */
package com.telneria.common.h5;

public interface VideoUrlAndTimeCallback {
    void callback(String url, int time, int playState);
}
