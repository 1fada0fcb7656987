/*
 * A button that, on start(), saves its label and disables itself, then shows the seconds left once
 * a second for a minute. When the count ends, it restores the saved label and enables itself
 * again.
 */
package com.drasafen.android.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The "send code" button: after a code is sent it counts down 60 seconds, disabled, then reads as before. */
public class TimerView extends AppCompatButton {

    private CharSequence idleText;
    private CountDownTimer timer;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // An earlier countdown is cancelled first, so that two timers never write the label at
        // once.
        if (timer != null) {
            timer.cancel();
        }
        idleText = getText();
        setEnabled(false);
        timer = new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 4999 ms shows "4s".
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks on a view that is no longer attached; a cancelled CountDownTimer never calls
        // onFinish, so the button stays disabled.
        if (timer != null) {
            timer.cancel();
        }
    }
}
