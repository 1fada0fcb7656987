/*
 * Drives an ExoPlayer for one Jzvd view. prepare reads the view's url and surface, so setUp must
 * have set the url first. Player events flow back into the view's state through onStatePlaying,
 * onCompletion, onError and onVideoSizeChanged.
 */
package com.telneria.xinyou.uikit.ui.im.video.custmedia;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;
import com.telneria.xinyou.uikit.ui.im.video.player.Jzvd;

/** The player's media engine on ExoPlayer: plays the view's URL onto its surface and reports back. */
public class JZMediaExo implements Player.Listener {

    private final Jzvd jzvd;
    private SimpleExoPlayer player;

    public JZMediaExo(Jzvd jzvd) {
        this.jzvd = jzvd;
    }

    public void prepare() {
        // A new player is built on every prepare, drawing onto the view's own SurfaceView.
        player = new SimpleExoPlayer.Builder(jzvd.getContext()).build();
        player.setVideoSurfaceView(jzvd.surfaceView);
        player.addListener(this);
        player.setMediaItem(MediaItem.fromUri(jzvd.url));
        player.prepare();
        // Play-when-ready starts playback as soon as the player reaches READY, which
        // onPlaybackStateChanged reports to the view as playing.
        player.setPlayWhenReady(true);
    }

    public void release() {
        if (player != null) {
            player.release();
            // Nulling the player makes a second release a no-op; Jzvd.releaseAllVideos calls
            // release on whichever view was last started.
            player = null;
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // IDLE and BUFFERING are not passed on, so the view keeps its previous state while
        // buffering.
        if (state == Player.STATE_READY) {
            jzvd.onStatePlaying();
        } else if (state == Player.STATE_ENDED) {
            jzvd.onCompletion();
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        jzvd.onError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        // Width and height are in pixels; Jzvd ignores 0 values.
        jzvd.onVideoSizeChanged(size.width, size.height);
    }
}
