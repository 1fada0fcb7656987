package com.jovial.trtc.core;

/** Told when opening a meeting starts and when it is over (with a message on failure). */
public interface OnUserListener {
    void onStart();

    void onFinish(String msg);
}
