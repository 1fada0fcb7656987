package com.obrenex.slvideo.view;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

/**
 * Tells a single tap from a double tap: a second tap within {@link #DOUBLE_CLICK_TIME} ms is a
 * double click, otherwise the single click is reported once that time has passed.
 */
public class ClickDetectionListener {

    public static final long DOUBLE_CLICK_TIME = 300;

    public interface ClickCallBack {
        void singleClick();

        void doubleClick();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ClickCallBack clickCallBack;
    private long lastUpTime;
    private final Runnable singleClick = new Runnable() {
        @Override
        public void run() {
            lastUpTime = 0;
            if (clickCallBack != null) {
                clickCallBack.singleClick();
            }
        }
    };

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long now = event.getEventTime();
            if (lastUpTime != 0 && now - lastUpTime <= DOUBLE_CLICK_TIME) {
                handler.removeCallbacks(singleClick);
                lastUpTime = 0;
                if (clickCallBack != null) {
                    clickCallBack.doubleClick();
                }
            } else {
                lastUpTime = now;
                handler.postDelayed(singleClick, DOUBLE_CLICK_TIME);
            }
        }
        return true;
    }
}
