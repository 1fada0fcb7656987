/*
 * Timer task that animates a fling on a WheelView2. Each run moves the wheel's total scroll offset
 * by a fraction of the current velocity, then lowers the speed by 20. When the speed is 20 or
 * less, the run cancels the wheel's future and sends message 2000 instead of moving. For a
 * non-looping wheel, the offset is also pinned at the first and last items.
 */
package com.telneria.gwyc.comm.lib.pickerview.wheelview.timer;

import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;

import java.util.TimerTask;

/**
 * 平滑滚动的实现类
 */
public final class GwycInertiaTimerTask extends TimerTask {

    /**
     * Integer.MAX_VALUE marks "not started" until the first run copies in the clamped starting
     * velocity.
     */
    private float mCurrentVelocityY;

    private final WheelView2 mWheelView;

    private final float mFirstVelocityY;

    public GwycInertiaTimerTask(WheelView2 wheelView, float velocityY) {
        super();
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // The starting speed is capped at 2000 and keeps its sign, so -3500 becomes -2000.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0.0F ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The step is a hundredth of the velocity, truncated: 2000 moves 20 px and 1980 moves 19.
        // Any speed under 100 moves 0, and a positive velocity lowers the total offset.
        int dy = (int) (mCurrentVelocityY / 100F);
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // Bounds are offsets relative to the starting item. With item height 50, init position
            // 2 and 10 items, top is -100 and bottom is 350.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            // If the new offset passes a bound or comes within a quarter item of it, that bound
            // becomes the offset from before this step.
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top)
                top = mWheelView.getTotalScrollY() + dy;
            else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom)
                bottom = mWheelView.getTotalScrollY() + dy;

            // Reaching a bound pins the offset there and sets the speed to 40, or -40 at the
            // bottom. The decay below cuts this to 20, so the next run stops.
            if (mWheelView.getTotalScrollY() <= top) {
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // Decay is 20 per run, so a capped 2000 gives 99 moving runs before the stop branch.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(1000);
    }
}
