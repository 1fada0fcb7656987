// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): the bottom bar (play/pause, position, seek bar,
// total time, full-screen button).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.Locale;

public class VodControlView extends BaseComponent {
    private final TextView play, current, total;
    private final SeekBar seek;

    public VodControlView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        play = named(text("▶"), "iv_play");
        play.setOnClickListener(v -> { if (wrapper != null) wrapper.togglePlay(); });
        current = named(text("00:00"), "curr_time");
        seek = named(new SeekBar(context), "seekBar");
        total = named(text("00:00"), "total_time");
        TextView full = named(text("⤢"), "fullscreen");
        full.setOnClickListener(v -> {
            android.app.Activity a = com.dueeeke.videoplayer.util.PlayerUtils.scanForActivity(getContext());
            if (a != null && getParent() != null && getParent().getParent() instanceof VideoView) {
                VideoView<?> vv = (VideoView<?>) getParent().getParent();
                if (vv.isFullScreen()) vv.stopFullScreen();
                else vv.startFullScreen();
            }
        });
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Unlike DKVideoPlayer's bar, the position text is not updated while the thumb is
            // dragged; the seek happens once, on release.
            @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { }

            @Override public void onStartTrackingTouch(SeekBar s) { }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                if (wrapper != null) wrapper.seekTo(wrapper.getDuration() * s.getProgress() / Math.max(1, s.getMax()));
            }
        });
        bar.addView(play, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(current, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(seek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(total, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(full, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        play.setText(playState == VideoView.STATE_PLAYING ? "❚❚" : "▶");
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
        total.setText(time(duration));
        current.setText(time(position));
        if (duration > 0) seek.setProgress((int) (position * 100L / duration));
        if (wrapper != null) seek.setSecondaryProgress(wrapper.getBufferedPercentage());
    }
}
