// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): shown when playback ends; a tap replays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends BaseComponent {
    public CompleteView(Context context) {
        super(context);
        addView(named(text("重新播放"), "replay_layout"), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> { if (wrapper != null) wrapper.replay(true); });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
