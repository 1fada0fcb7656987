package com.obrenex.slvideo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The player of a page that shows one video at a time (the detail pages, VideoPlayerActivity):
 * a ListPlayerView whose taps the page handles itself.
 */
public class FullScreenPlayerView extends ListPlayerView {

    public FullScreenPlayerView(Context context) {
        super(context);
    }

    public FullScreenPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
