/*
 * The chat's video player view. It inherits JzvdStd's top bar and Jzvd's playback without adding
 * anything, so layouts can name it directly.
 */
package com.telneria.xinyou.uikit.ui.im.video;

import android.content.Context;
import android.util.AttributeSet;

import com.telneria.xinyou.uikit.ui.im.video.player.JzvdStd;

/** The chat's video player view (xy_activity_im_video). */
public class ImVideo extends JzvdStd {

    public ImVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
