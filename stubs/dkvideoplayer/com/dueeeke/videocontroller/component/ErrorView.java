// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): shown when playback fails; a tap retries.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends BaseComponent {
    public ErrorView(Context context) {
        super(context);
        addView(named(text("播放出错，点击重试"), "status_btn"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> { if (wrapper != null) wrapper.replay(false); });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
