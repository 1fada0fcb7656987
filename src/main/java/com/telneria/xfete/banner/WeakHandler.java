package com.telneria.xfete.banner;

import android.os.Handler;
import android.os.Looper;

/** The banquet pages' timer handler, on the main thread; its owners clear it with removeCallbacksAndMessages(null). */
public class WeakHandler extends Handler {
    public WeakHandler() {
        super(Looper.getMainLooper());
    }
}
