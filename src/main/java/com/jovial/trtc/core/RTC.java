package com.jovial.trtc.core;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for the real-time video meeting SDK (a camera/microphone device and a video renderer,
 * which can't be had here). It keeps the settings it is given and answers each request to open,
 * create or join a meeting by telling the user and the listener that video meetings are not
 * available; it never reports a meeting as joined.
 */
public class RTC {

    public static final String UNAVAILABLE = "\u89c6\u9891\u4f1a\u8bae\u4e0d\u53ef\u7528";

    private static Context sAppContext;
    private static int sEnv;
    private static boolean sDebug;
    private static String sShareList;

    private final Context context;

    private RTC(Context context) {
        this.context = context;
    }

    /** Keeps the environment (1 dev, 2 test, 3 beta, 4 online) and the debug flag. */
    public static void INITEVN(Context context, int env, boolean debug) {
        sAppContext = context.getApplicationContext();
        sEnv = env;
        sDebug = debug;
    }

    public static int getEnv() {
        return sEnv;
    }

    /** The share targets (JSON) offered on the meeting page. */
    public static void setShareList(String jsonList) {
        sShareList = jsonList;
    }

    public static String getShareList() {
        return sShareList;
    }

    public static RTC build(Context context) {
        return new RTC(context != null ? context : sAppContext);
    }

    public void open(Bundle params, OnShareListener shareListener) {
        open(params, shareListener, null);
    }

    public void open(Bundle params, OnShareListener shareListener, OnUserListener userListener) {
        unavailable(userListener);
    }

    public void createMeeting(Bundle params, OnShareListener shareListener) {
        unavailable(null);
    }

    /** An incoming call, as the push message's JSON. */
    public void callin(String callJson) {
        unavailable(null);
    }

    /** Leaves any meeting and frees the device; there is none to free here. */
    public void release() {
    }

    private void unavailable(OnUserListener userListener) {
        if (userListener != null) userListener.onStart();
        if (context != null) Toast.makeText(context, UNAVAILABLE, Toast.LENGTH_SHORT).show();
        if (userListener != null) userListener.onFinish(UNAVAILABLE);
    }
}
