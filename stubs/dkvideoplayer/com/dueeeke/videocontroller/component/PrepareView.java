// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): the cover with a start button, shown until playback starts.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends BaseComponent {
    private final TextView start;

    public PrepareView(Context context) {
        super(context);
        setVisibility(VISIBLE);
        start = named(text("▶"), "start_play");
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A tap on the cover starts playback. */
    public void setClickStart() {
        setOnClickListener(v -> { if (wrapper != null) wrapper.start(); });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
        start.setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
    }
}
