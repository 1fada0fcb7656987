package com.jovial.trtc.core;

import android.app.Activity;

/** Asked to share a meeting's invitation text from the meeting page. */
public interface OnShareListener {
    void onShare(String shareText, Activity activity);
}
