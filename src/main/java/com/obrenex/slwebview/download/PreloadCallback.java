/*
 * Reports a preload outcome; result is true only when files were newly written.
 */
package com.obrenex.slwebview.download;

public interface PreloadCallback {
    void onFinished(String packageName, boolean result);
}
