package com.draredex.baselibrary.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a click coming within MIN_CLICK_DELAY_TIME of the last one it let through. */
public abstract class OnMultiClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 500;

    private long mLastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onMultiClick(v);
        }
    }
}
