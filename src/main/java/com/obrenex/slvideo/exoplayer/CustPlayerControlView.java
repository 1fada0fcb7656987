/*
 * Visibility and the progress loop are driven by two runnables posted on this view's own message
 * queue. show() makes the view visible, notifies the listener once and starts updateProgress,
 * which re-posts itself every second. Each show() also re-arms the hide timer. hide() cancels both
 * runnables, and detaching from the window cancels them too, so no callback fires after the view
 * is gone.
 */
package com.obrenex.slvideo.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The controls laid over a page's player: a controller layout that can be swapped
 * (setControllerLayoutId), shown on a touch and hidden again after {@link #SHOW_TIMEOUT_MS} while
 * auto-hide is on. Its listeners hear when it shows or hides, and, while it shows, the player's
 * position and duration every second.
 */
public class CustPlayerControlView extends FrameLayout {

    public static final int SHOW_TIMEOUT_MS = 3000;
    private static final int PROGRESS_INTERVAL_MS = 1000;

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public interface DurationUpdateListener {
        void onDurationUpdate(long position, long duration);
    }

    private Player player;
    private VisibilityListener visibilityListener;
    private DurationUpdateListener durationUpdateListener;
    private boolean autoHideAfterTimeout = true;
    /**
     * These are kept as fields because removeCallbacks matches the same Runnable instance; a fresh
     * method reference would never be removed.
     */
    private final Runnable hideAction = this::hide;
    private final Runnable updateProgressAction = this::updateProgress;

    public CustPlayerControlView(Context context) {
        this(context, null);
    }

    public CustPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting GONE makes the first show() take its not-yet-visible branch, which notifies the
        // listener and starts the progress loop.
        setVisibility(GONE);
    }

    public void setControllerLayoutId(int layoutId) {
        // Old children are removed first, so a new layout replaces the current one instead of
        // stacking on top of it.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    public void setDurationUpdateListener(DurationUpdateListener listener) {
        this.durationUpdateListener = listener;
    }

    public void setAutoHideAfterTimeout(boolean autoHideAfterTimeout) {
        this.autoHideAfterTimeout = autoHideAfterTimeout;
        // Turning auto-hide off cancels a pending hide; turning it back on schedules nothing until
        // the next show().
        if (!autoHideAfterTimeout) {
            removeCallbacks(hideAction);
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (!isVisible()) {
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(VISIBLE);
            }
            updateProgress();
        }
        // Every show(), even while already visible, restarts the 3000 ms countdown, so repeated
        // touches keep the controls up.
        removeCallbacks(hideAction);
        if (autoHideAfterTimeout) {
            postDelayed(hideAction, SHOW_TIMEOUT_MS);
        }
    }

    public void hide() {
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
        if (isVisible()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(GONE);
            }
        }
    }

    private void updateProgress() {
        // Clearing the pending tick first keeps at most one tick queued. The loop ends on its own
        // once the view is hidden or no player is set.
        removeCallbacks(updateProgressAction);
        if (!isVisible() || player == null) {
            return;
        }
        if (durationUpdateListener != null) {
            durationUpdateListener.onDurationUpdate(player.getCurrentPosition(), player.getDuration());
        }
        postDelayed(updateProgressAction, PROGRESS_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hideAction);
        removeCallbacks(updateProgressAction);
    }
}
