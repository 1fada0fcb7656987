/*
 * Disables the text view and counts 60 seconds down, one tick per second, through a
 * CountDownTimer. It shows the seconds left, formatted by a string resource if one is given. stop
 * cancels the timer and also runs first in start, so a second start restarts the count instead of
 * running two timers. Detaching from the window stops it too.
 */
package com.lansavio.base.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A "send again" countdown: {@link #start()} counts 60 seconds down in the given text ("%d"),
 * then shows "重新获取" and takes taps again (or stays as it is without auto recovery).
 */
public class TimerView extends AppCompatTextView {

    private static final long SECONDS = 60;
    private int countTextRes;
    private boolean autoRecovery = true;
    private CountDownTimer timer;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountTextRes(int res) {
        countTextRes = res;
    }

    public void setAutoRecovery(boolean autoRecovery) {
        this.autoRecovery = autoRecovery;
    }

    public void start() {
        stop();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59950 ms left shows 59.
                long left = millisUntilFinished / 1000;
                setText(countTextRes == 0 ? String.valueOf(left) : getContext().getString(countTextRes, left));
            }

            @Override
            public void onFinish() {
                setText("重新获取");
                if (autoRecovery) {
                    setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Without auto recovery, the view stays disabled after stop, just as it does after the
        // count ends.
        if (autoRecovery) {
            setEnabled(true);
        }
    }
}
