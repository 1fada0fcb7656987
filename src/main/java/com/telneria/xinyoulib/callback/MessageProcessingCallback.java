/*
 * Single-method callback fired when message processing completes; it carries no data.
 */
package com.telneria.xinyoulib.callback;

public interface MessageProcessingCallback {
    void onComplete();
}
