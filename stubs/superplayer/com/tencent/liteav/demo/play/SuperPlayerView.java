// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play, source-only, not served; a cloud VOD player): the player view. There is no VOD service here, so a
// model is kept but nothing plays; the view stays in window mode and the paused state.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1, PLAYMODE_FULLSCREEN = 2, PLAYMODE_FLOAT = 3;
    public static final int PLAYSTATE_PLAYING = 1, PLAYSTATE_PAUSE = 2;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    public interface OnSuperPlayerViewCallback2 {
        void onFirstInitPlay();

        void onPlay();

        void onPaue();

        void onPlayProgress(long current, long duration);
    }

    private OnSuperPlayerViewCallback callback;
    private OnSuperPlayerViewCallback2 callback2;
    private SuperPlayerModel model;
    private boolean autoPlay = true;
    private int playMode = PLAYMODE_WINDOW, playState = PLAYSTATE_PAUSE;
    private Integer dragPlay, speedPlay;

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) { this.callback = callback; }

    public void setmPlayerViewCallback2(OnSuperPlayerViewCallback2 callback) { callback2 = callback; }

    public void setmIsAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void playWithModel(SuperPlayerModel model) { this.model = model; }

    public void setPlayConfig(Integer dragPlay, Integer speedPlay) {
        this.dragPlay = dragPlay;
        this.speedPlay = speedPlay;
    }

    public int getPlayMode() { return playMode; }

    public int getPlayState() { return playState; }

    /** Full screen and float window need the player; the view stays in window mode. */
    public void requestPlayMode(int mode) {
        playMode = PLAYMODE_WINDOW;
    }

    public void onResume() {
    }

    public void onPause() {
        playState = PLAYSTATE_PAUSE;
    }

    public void resetPlayer() {
        model = null;
        playState = PLAYSTATE_PAUSE;
    }

    public void release() {
        resetPlayer();
    }
}
