// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): a video player view: engine, render view and
// controller; keeps the play state and the full-screen state and tells the controller of both.
package com.dueeeke.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.render.IRenderView;
import com.dueeeke.videoplayer.render.RenderViewFactory;
import com.dueeeke.videoplayer.render.TextureRenderView;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class VideoView<P extends AbstractPlayer> extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_PLAYING = 3,
            STATE_PAUSED = 4, STATE_PLAYBACK_COMPLETED = 5, STATE_BUFFERING = 6, STATE_BUFFERED = 7;
    public static final int PLAYER_NORMAL = 10, PLAYER_FULL_SCREEN = 11, PLAYER_TINY_SCREEN = 12;

    private AbstractPlayer player;
    private IRenderView renderView;
    private RenderViewFactory renderViewFactory;
    private BaseVideoController controller;
    private String url;
    private long skipPosition;
    private boolean looping;
    private int playState = STATE_IDLE, playerState = PLAYER_NORMAL;
    private ViewGroup normalParent;
    private int normalIndex;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) { this.url = url; }

    public void skipPositionWhenPlay(int position) { skipPosition = position; }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setRenderViewFactory(RenderViewFactory factory) { renderViewFactory = factory; }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public int getCurrentPlayState() { return playState; }

    public int getCurrentPlayerState() { return playerState; }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) controller.setPlayerState(state);
    }

    /**
     * Neither audio focus nor keep-screen-on is set here when playback starts; DKVideoPlayer's
     * VideoView asks for audio focus by default and keeps the screen on while it plays.
     */
    public void start() {
        if (playState == STATE_PAUSED || playState == STATE_PREPARED || playState == STATE_PLAYBACK_COMPLETED) {
            player.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (player != null || url == null || url.isEmpty()) return;
        PlayerFactory<?> factory = VideoViewManager.getConfig().playerFactory;
        player = factory != null ? factory.createPlayer(getContext()) : new AbstractPlayer(getContext());
        player.setPlayerEventListener(this);
        player.setLooping(looping);
        renderView = renderViewFactory != null ? renderViewFactory.createRenderView(getContext()) : new TextureRenderView(getContext());
        renderView.attachToPlayer(player);
        addView(renderView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        try {
            player.setDataSource(url);
            player.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (player != null && playState == STATE_PLAYING) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (renderView != null) {
            removeView(renderView.getView());
            renderView.release();
            renderView = null;
        }
        setPlayState(STATE_IDLE);
    }

    public void replay(boolean resetPosition) {
        if (resetPosition) skipPosition = 0;
        release();
        start();
    }

    public boolean isPlaying() { return player != null && playState == STATE_PLAYING; }

    public long getDuration() { return player == null ? 0 : player.getDuration(); }

    public long getCurrentPosition() { return player == null ? 0 : player.getCurrentPosition(); }

    public void seekTo(long pos) { if (player != null) player.seekTo(pos); }

    public int getBufferedPercentage() { return player == null ? 0 : player.getBufferedPercentage(); }

    public long getTcpSpeed() { return player == null ? 0 : player.getTcpSpeed(); }

    public boolean isFullScreen() { return playerState == PLAYER_FULL_SCREEN; }

    /** Moves the player onto the activity's content, over everything. */
    public void startFullScreen() {
        // The whole view is moved onto the content view and the system bars are left as they are;
        // DKVideoPlayer moves only its inner player container onto the window's decor view and
        // hides the system bars.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || isFullScreen()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParent.removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    /** Puts the player back where it was before full screen. */
    public void stopFullScreen() {
        if (!isFullScreen()) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()));
        setPlayerState(PLAYER_NORMAL);
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (skipPosition > 0) player.seekTo(skipPosition);
        player.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion() {
        skipPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) setPlayState(STATE_BUFFERING);
        else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) setPlayState(STATE_BUFFERED);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (renderView != null) renderView.setVideoSize(width, height);
    }
}
