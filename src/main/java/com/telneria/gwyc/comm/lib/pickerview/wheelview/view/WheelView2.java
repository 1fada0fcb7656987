package com.telneria.gwyc.comm.lib.pickerview.wheelview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.contrarywind.view.WheelView;
import com.telneria.gwyc.comm.lib.pickerview.wheelview.timer.GwycInertiaTimerTask;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This copy's wheel: the picker library's wheel (and its DividerType) under this copy's name, with
 * the inertia scroll of this copy (GwycInertiaTimerTask): a fling scrolls by pixels, which turn into
 * items of one row's height, and settles on the nearest item. The scroll offset is a float, as
 * both copies' timers (GwycInertiaTimerTask, contrarywind's InertiaTimerTask) move it.
 */
public class WheelView2 extends WheelView {
    /** Rows that the framework's picker shows at once. */
    private static final int VISIBLE_ROWS = 3;
    private static final int MESSAGE_INVALIDATE = 1000;
    private static final int MESSAGE_SETTLE = 2000;

    private final ScheduledExecutorService executor = newIdleExitingExecutor();
    private ScheduledFuture<?> future;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_INVALIDATE || msg.what == MESSAGE_SETTLE) {
                int count = getItemsCount();
                int index = initPosition + Math.round(totalScrollY / getItemHeight());
                index = isLoop() ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
                setCurrentItem(index);
            }
        }
    };
    private float totalScrollY;
    private int initPosition;

    public WheelView2(Context context) {
        super(context);
    }

    /** Starts an inertia scroll at the given fling speed (pixels a second). */
    public void scrollBy(float velocityY) {
        cancelFuture();
        initPosition = getCurrentItem();
        totalScrollY = 0;
        future = executor.scheduleWithFixedDelay(new GwycInertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return getWrapSelectorWheel();
    }

    public float getItemHeight() {
        return Math.max(1, getHeight()) / (float) VISIBLE_ROWS;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return getMaxValue() - getMinValue() + 1;
    }

    /** A single-thread scheduler whose thread ends while no scroll is queued and restarts on demand. */
    private static ScheduledExecutorService newIdleExitingExecutor() {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.setKeepAliveTime(5, TimeUnit.MILLISECONDS);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }
}
