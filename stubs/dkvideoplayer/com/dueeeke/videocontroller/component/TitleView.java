// Stand-in for DKVideoPlayer's controller module (com.github.dueeeke.dkplayer:videocontroller, not served): the top bar (back button and title) in full screen.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends BaseComponent {
    private final TextView title;

    public TitleView(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(named(text("‹"), "back"));
        title = named(text(""), "title");
        bar.addView(title);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    /**
     * Visibility here follows only the play state and taps; the library's title bar also hides
     * when the player leaves full screen, which this stub does not track.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR ? GONE : VISIBLE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, android.view.animation.Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }
}
