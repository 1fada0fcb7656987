/*
 * Timer task that plays out a wheel's fling one step per run. Each run moves the wheel's total
 * scroll offset by an amount based on the velocity, and bounces off the ends when the wheel does
 * not loop. It then lowers the speed by 20 and posts message 1000 to the wheel's handler. Once the
 * speed falls to 20 or below, it cancels the future and posts message 2000.
 */
package com.telneria.approval.views.wheelviews.timer;

import com.telneria.approval.views.wheelviews.views.WheelViews;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {

    private final float mFirstVelocityY;
    private final WheelViews mWheelView;
    private float mCurrentVelocityY;

    //Task Dynamic效果   惯性
    public InertiaTimerTask(WheelViews wheelView, float velocityY) {
        mWheelView = wheelView;
        mFirstVelocityY = velocityY;
        // Integer.MAX_VALUE marks that the first run has not happened yet; the first run replaces
        // it with the starting velocity.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {

        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // The starting speed is capped at 2000 in either direction: 3500 becomes 2000, -3500
            // becomes -2000, and 1500 stays 1500.
            if (Math.abs(mFirstVelocityY) > 2000f) {
                mCurrentVelocityY = mFirstVelocityY > 0f ? 2000f : -2000f;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        if (Math.abs(mCurrentVelocityY) >= 0f && Math.abs(mCurrentVelocityY) <= 20f) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // Each run moves the offset by a hundredth of the velocity, truncated: at 2000 it moves
        // 20, and at 40 it moves 0.
        int delta = (int) (mCurrentVelocityY / 100f);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - delta);

        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // This is the allowed offset range: with initPosition 2, itemHeight 50 and 10 items,
            // top is -100 and bottom is 350.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;

            if ((double)mWheelView.getTotalScrollY() - itemHeight * 0.25d < top) {
                // Within a quarter item of an edge, the bound becomes the offset from before this
                // step, so the check below snaps the wheel back there.
                top = mWheelView.getTotalScrollY() + delta;
            } else if ((double)mWheelView.getTotalScrollY() + itemHeight * 0.25d > bottom) {
                bottom = mWheelView.getTotalScrollY() + delta;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                // Hitting an end reverses the wheel at a speed of 40. The decay below lowers that
                // to 20 in the same run, and the next run stops.
                mCurrentVelocityY = 40f;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40f;
            }
        }

        if (mCurrentVelocityY < 0f) {
            mCurrentVelocityY += 20f;
        } else {
            mCurrentVelocityY -= 20f;
        }

        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
