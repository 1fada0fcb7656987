/*
 * Timer task that moves the wheel's totalScrollY toward a target offset in shrinking steps of
 * about a tenth of what remains, posting message 1000 to the wheel's handler after each step. When
 * at most 1 remains, or a non-looping wheel would reach either end, it calls cancelFuture and
 * posts 3000.
 */
package com.telneria.attendance.view.wheelview.timer;

import android.os.Handler;

import com.telneria.attendance.view.wheelview.view.WheelView1;

import java.util.TimerTask;

public final class SmoothScrollTimerTask extends TimerTask {
    private final WheelView1 wheelView1;
    private int realTotalOffset;
    private int realOffset;
    private int offset;

    public SmoothScrollTimerTask(WheelView1 wheelView1, int offset) {
        super();
        this.wheelView1 = wheelView1;
        this.offset = offset;
        // MAX_VALUE marks the remaining offset as not yet seeded from offset on the first run.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        realOffset = (int) ((float) realTotalOffset * 0.1f);
        // Keeps a minimum step of 1 so small remainders still converge. For example, a remainder
        // of 7 gives 0.7, which truncates to 0, so the step becomes 1.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // A remainder of -1, 0 or 1 ends the scroll without moving.
        if (Math.abs(realTotalOffset) <= 1) {
            wheelView1.cancelFuture();
            Handler handler = wheelView1.getHandler();
            handler.sendEmptyMessage(3000);
        } else {
            wheelView1.setTotalScrollY(wheelView1.getTotalScrollY() + realOffset);

            if (!wheelView1.isLoop()) {
                float itemHeight = wheelView1.getItemHeight();
                float top = -wheelView1.getInitPosition() * itemHeight;
                float bottom = (wheelView1.getItemsCount() - 1 - wheelView1.getInitPosition()) * itemHeight;
                if (wheelView1.getTotalScrollY() <= top || wheelView1.getTotalScrollY() >= bottom) {
                    // Undoes this step so the scroll stays inside the ends, then stops without
                    // reducing the remainder.
                    wheelView1.setTotalScrollY(wheelView1.getTotalScrollY() - realOffset);
                    wheelView1.cancelFuture();
                    Handler handler = wheelView1.getHandler();
                    handler.sendEmptyMessage(3000);
                    return;
                }
            }

            Handler handler = wheelView1.getHandler();
            handler.sendEmptyMessage(1000);
            // Example: a remainder of 50 steps 5 and leaves 45; the next step is 4 (4.5 truncated)
            // and leaves 41.
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
