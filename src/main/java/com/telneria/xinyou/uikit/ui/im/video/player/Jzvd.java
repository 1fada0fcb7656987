package com.telneria.xinyou.uikit.ui.im.video.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telneria.xinyou.uikit.ui.im.video.custmedia.JZMediaExo;

/**
 * A video view: the picture on a surface, a poster image over it until playback starts, and the
 * media engine that setUp names. One video plays at a time: starting one releases the other.
 */
public class Jzvd extends FrameLayout {

    public static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 4, STATE_COMPLETE = 6, STATE_ERROR = 7;
    /** How the picture fills the view: 0 keeps its proportions, 1 fills the view. */
    public static int VIDEO_IMAGE_DISPLAY_TYPE;
    public static int ORIGINAL_VIDEO_IMAGE_DISPLAY_TYPE;
    static Jzvd current;

    public final SurfaceView surfaceView;
    public final ImageView posterImageView;
    public Bitmap thumbnail;
    public String url;
    public int state = STATE_IDLE;
    JZMediaExo media;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        posterImageView = new ImageView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setVideoImageDisplayType(int type) {
        VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    public static void setOriginalVideoImageDisplayType(int type) {
        ORIGINAL_VIDEO_IMAGE_DISPLAY_TYPE = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUp(String url, String title, int screen, Class<? extends JZMediaExo> mediaClass) {
        this.url = url;
        try {
            media = mediaClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(mediaClass.getName(), e);
        }
    }

    /** Plays what setUp named; without a setUp there is nothing to play. */
    public void startVideo() {
        if (media == null) {
            return;
        }
        releaseAllVideos();
        current = this;
        state = STATE_PREPARING;
        media.prepare();
    }

    public void onStatePlaying() {
        state = STATE_PLAYING;
        posterImageView.setVisibility(View.GONE);
    }

    public void onCompletion() {
        state = STATE_COMPLETE;
    }

    public void onError() {
        state = STATE_ERROR;
        posterImageView.setVisibility(View.VISIBLE);
    }

    /** Frame size of the playing video: scales the surface by the display type. */
    public void onVideoSizeChanged(int width, int height) {
        if (VIDEO_IMAGE_DISPLAY_TYPE == 1 || width == 0 || height == 0 || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) width, getHeight() / (float) height);
        surfaceView.setLayoutParams(new LayoutParams((int) (width * scale), (int) (height * scale), android.view.Gravity.CENTER));
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.media.release();
            current.state = STATE_IDLE;
            current = null;
        }
    }

    /** True when the back press was taken by the player; this player has no full screen to leave. */
    public static boolean backPress() {
        return false;
    }
}
