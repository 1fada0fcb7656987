/*
 * A TimerTask that replays a fling on a WheelView2 by moving its total scroll offset a little on
 * each run. The first run seeds the velocity from the fling, capped at ±2000. Each later run
 * subtracts velocity/100 from the offset and lowers the velocity's size by 20. A non-looping wheel
 * is also pinned at its first or last item. After each step the task posts message 1000 to the
 * wheel's handler; once |velocity| is 20 or less it cancels the wheel's future and posts 2000.
 */
package com.telneria.contrarywind.timer;

import com.telneria.gwyc.comm.lib.pickerview.wheelview.view.WheelView2;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask
{
    /**
     * Mutable across runs; the 2147483647F sentinel marks "not yet seeded".
     */
    private float mCurrentVelocityY;
    private final float mFirstVelocityY;
    private final WheelView2 mWheelView;

    public InertiaTimerTask(WheelView2 wheelView, float firstVelocityY)
    {
        // Sentinel: the current velocity is taken from the first velocity on the first run
        mCurrentVelocityY = 2147483647F;
        mWheelView = wheelView;
        mFirstVelocityY = firstVelocityY;
    }

    @Override
    public final void run()
    {
        // Seeding example: a fling of 3500 starts at 2000, -3500 starts at -2000, and -800 starts
        // at -800.
        if (mCurrentVelocityY == 2147483647F)
            if (Math.abs(mFirstVelocityY) > 2000F)
            {
                float velocity;
                if (mFirstVelocityY > 0.0F)
                    velocity = 2000F;
                else
                    velocity = -2000F;
                mCurrentVelocityY = velocity;
            } else
            {
                mCurrentVelocityY = mFirstVelocityY;
            }
        // The task moves on while |velocity| is above 20; from 2000 it makes 99 moves (2000, 1980
        // … 40) and the run after those ends it.
        if (!(Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F))
        {
            // The cast truncates toward zero: a velocity of 1500 moves the offset by 15 and then
            // becomes 1480, while 150 moves it by 1.
            int i = (int)(mCurrentVelocityY / 100F);
            WheelView2 wheelview = mWheelView;
            wheelview.setTotalScrollY(wheelview.getTotalScrollY() - (float)i);
            if (!mWheelView.isLoop())
            {
                float itemHeight = mWheelView.getItemHeight();
                float top = (float)(-mWheelView.getInitPosition()) * itemHeight;
                float bottom = (float)(-1 + mWheelView.getItemsCount() - mWheelView.getInitPosition()) * itemHeight;
                // Bounce back when scrolled past the first or last item
                if ((double)mWheelView.getTotalScrollY() - 0.25D * (double)itemHeight < (double)top)
                {
                    // Within a quarter item of the top limit, the limit becomes the offset before
                    // this step, so a step that lowered the offset is undone by the clamp below.
                    top = mWheelView.getTotalScrollY() + (float)i;
                } else
                if ((double)mWheelView.getTotalScrollY() + 0.25D * (double)itemHeight > (double)bottom)
                {
                    bottom = mWheelView.getTotalScrollY() + (float)i;
                }
                if (mWheelView.getTotalScrollY() <= top)
                {
                    // Pins the offset to the limit; the 40 drops to 20 a few lines below, so the
                    // next run ends the animation at the edge.
                    mCurrentVelocityY = 40F;
                    mWheelView.setTotalScrollY((int)top);
                } else
                if (mWheelView.getTotalScrollY() >= bottom)
                {
                    mWheelView.setTotalScrollY((int)bottom);
                    mCurrentVelocityY = -40F;
                }
            }
            // Moves a velocity of either sign 20 closer to zero.
            if (mCurrentVelocityY < 0.0F)
                mCurrentVelocityY = 20F + mCurrentVelocityY;
            else
                mCurrentVelocityY = mCurrentVelocityY - 20F;
            mWheelView.getHandler().sendEmptyMessage(1000);
        } else
        {
            // Stop path: no further scroll step is made after this.
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(2000);
            return ;
        }
    }
}
