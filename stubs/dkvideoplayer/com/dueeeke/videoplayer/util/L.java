// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): the player's log.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public final class L {
    private static final String TAG = "DKPlayer";
    static boolean enabled;

    public static void setDebug(boolean debug) { enabled = debug; }

    public static void d(String msg) { if (enabled) Log.d(TAG, msg); }

    public static void e(String msg) { if (enabled) Log.e(TAG, msg); }
}
