// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): helpers.
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class PlayerUtils {
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
