package com.telneria.xinyou.uikit.ui.im.scan;

/** Told the text of a code the scanner read; true when the result is taken. */
public interface OnCaptureCallback {
    boolean onResultCallback(String result);
}
