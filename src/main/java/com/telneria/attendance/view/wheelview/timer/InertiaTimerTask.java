/*
 * Timer task that decays a fling velocity and moves the wheel's totalScrollY a little on each run.
 * The first run clamps the starting velocity to plus or minus 2000. Each later run shifts the
 * scroll by velocity/100, moves the velocity 20 toward zero and posts message 1000 to the wheel's
 * handler. On a non-looping wheel, passing either end snaps the scroll back. Once the speed is 20
 * or less, it calls cancelFuture and posts 2000.
 */
package com.telneria.attendance.view.wheelview.timer;

import android.os.Handler;

import com.telneria.attendance.view.wheelview.view.WheelView1;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private float mCurrentVelocityY;
    private final WheelView1 mWheelView1;

    public InertiaTimerTask(WheelView1 wheelView1, float velocityY) {
        super();
        this.mWheelView1 = wheelView1;
        this.mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that run has not yet seeded the current velocity from the first
        // one.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            if (Math.abs(mFirstVelocityY) > 2000F) {
                if (mFirstVelocityY > 0.0F) {
                    mCurrentVelocityY = 2000F;
                } else {
                    mCurrentVelocityY = -2000F;
                }
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        // A speed of 20 or less ends the fling here, before any scroll change.
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView1.cancelFuture();
            Handler handler = mWheelView1.getHandler();
            handler.sendEmptyMessage(2000);
            return;
        }
        // Example: velocity 2000 shifts the scroll by 20 this step. The int cast drops fractions,
        // so any speed under 100 gives a step of 0.
        int i = (int) (mCurrentVelocityY / 100F);

        mWheelView1.setTotalScrollY(mWheelView1.getTotalScrollY() - (float) i);
        if (!mWheelView1.isLoop()) {
            float itemHeight = mWheelView1.getItemHeight();
            float top = -mWheelView1.getInitPosition() * itemHeight;
            float bottom = (mWheelView1.getItemsCount() - 1 - mWheelView1.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that bound becomes the scroll value before this
            // step, so a step moving further toward that end is undone by the snap below.
            if ((double) mWheelView1.getTotalScrollY() - (double) itemHeight * 0.25D < (double) top) {
                top = mWheelView1.getTotalScrollY() + (float) i;
            } else if ((double) mWheelView1.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                bottom = mWheelView1.getTotalScrollY() + (float) i;
            }

            if (mWheelView1.getTotalScrollY() <= top) {
                // The velocity is set to 40 and then reduced to 20 below, so the next run stops at
                // the snapped position.
                mCurrentVelocityY = 40F;
                mWheelView1.setTotalScrollY((int) top);
            } else if (mWheelView1.getTotalScrollY() >= bottom) {
                mWheelView1.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // Friction: each run moves the velocity 20 closer to zero. Starting from 2000, it takes 99
        // moving runs before the stop check ends it.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        Handler handler = mWheelView1.getHandler();
        handler.sendEmptyMessage(1000);
    }
}
