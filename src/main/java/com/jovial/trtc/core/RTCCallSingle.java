package com.jovial.trtc.core;

import android.os.SystemClock;

import com.jovial.trtc.http.bean.CallReflectBean;

/** Remembers the last incoming call so that the same caller's call pushed twice is handled once. */
public class RTCCallSingle {

    /** How long a call from the same caller counts as the same call. */
    private static final long CALL_WINDOW_MS = 60_000;
    private static final RTCCallSingle INSTANCE = new RTCCallSingle();
    private String lastCaller;
    private long lastCallTime;

    public static RTCCallSingle getInstance() {
        return INSTANCE;
    }

    /** True when this caller's call came in already within the call window; else records it. */
    public synchronized boolean isRepeatCall(CallReflectBean call) {
        long now = SystemClock.elapsedRealtime();
        String caller = call.getCallingUserId();
        if (caller != null && caller.equals(lastCaller) && now - lastCallTime < CALL_WINDOW_MS) return true;
        lastCaller = caller;
        lastCallTime = now;
        return false;
    }
}
