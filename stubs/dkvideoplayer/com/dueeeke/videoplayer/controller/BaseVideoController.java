// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): the layer over the video that holds the control
// components, passes them every state change and shows or hides them on a tap.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ControlWrapper wrapper;
    private VideoView<?> player;
    private boolean showing = true, locked;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            for (IControlComponent c : components) c.setProgress((int) player.getDuration(), (int) player.getCurrentPosition());
            if (player.isPlaying()) handler.postDelayed(this, 1000);
        }
    };

    public BaseVideoController(Context context) {
        super(context);
    }

    public void setMediaPlayer(VideoView<?> player) {
        this.player = player;
        wrapper = new ControlWrapper(player, this);
        for (IControlComponent c : components) c.attach(wrapper);
    }

    public void addControlComponent(IControlComponent... add) {
        for (IControlComponent c : add) {
            components.add(c);
            if (wrapper != null) c.attach(wrapper);
            View v = c.getView();
            if (v != null) addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent c : components) c.onPlayStateChanged(playState);
        handler.removeCallbacks(progress);
        if (playState == VideoView.STATE_PLAYING) handler.post(progress);
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent c : components) c.onPlayerStateChanged(playerState);
    }

    public boolean isShowing() { return showing; }

    public boolean isLocked() { return locked; }

    /**
     * Locking only notifies the components here; the library's controller also keeps the controls
     * from showing while locked, which this stub does not do.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        for (IControlComponent c : components) c.onLockStateChanged(locked);
    }

    /**
     * Unlike DKVideoPlayer's controller, no timer hides the components again, so they stay shown
     * until a tap or a call to hide().
     */
    public void show() {
        showing = true;
        for (IControlComponent c : components) c.onVisibilityChanged(true, null);
    }

    public void hide() {
        showing = false;
        for (IControlComponent c : components) c.onVisibilityChanged(false, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (showing) hide();
            else show();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
