// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): horizontal drags seek while playing.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.MotionEvent;

import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends BaseComponent {
    private float downX;
    private long downPosition;

    public GestureView(Context context) {
        super(context);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED ? VISIBLE : GONE);
    }

    /**
     * Only horizontal seeking is handled here; the vertical drags that change brightness and
     * volume in DKVideoPlayer's gesture view are ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (wrapper == null || getWidth() == 0) return false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downPosition = wrapper.getCurrentPosition();
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > getWidth() / 20f) {
                long target = downPosition + (long) (dx / getWidth() * 120_000);
                wrapper.seekTo(Math.max(0, Math.min(wrapper.getDuration(), target)));
            } else if (wrapper.isShowing()) wrapper.hide();
            else wrapper.show();
            return true;
        }
        return true;
    }
}
