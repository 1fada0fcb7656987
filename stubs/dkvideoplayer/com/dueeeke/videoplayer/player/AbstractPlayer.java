// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): a playback engine, here the framework's MediaPlayer.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

public class AbstractPlayer {
    public interface PlayerEventListener {
        void onPrepared();

        void onCompletion();

        void onError();

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    private final MediaPlayer player = new MediaPlayer();
    private int buffered;

    public AbstractPlayer(Context context) {
    }

    public void setPlayerEventListener(final PlayerEventListener l) {
        player.setOnPreparedListener(mp -> l.onPrepared());
        player.setOnCompletionListener(mp -> l.onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            l.onError();
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            l.onInfo(what, extra);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, w, h) -> l.onVideoSizeChanged(w, h));
        player.setOnBufferingUpdateListener((mp, percent) -> buffered = percent);
    }

    public void setDataSource(String path) throws java.io.IOException { player.setDataSource(path); }

    public void prepareAsync() { player.prepareAsync(); }

    public void start() { player.start(); }

    public void pause() { player.pause(); }

    public void reset() { player.reset(); }

    public void release() { player.release(); }

    public boolean isPlaying() { return player.isPlaying(); }

    public void seekTo(long time) { player.seekTo((int) time); }

    public long getCurrentPosition() { return player.getCurrentPosition(); }

    public long getDuration() { return player.getDuration(); }

    public int getBufferedPercentage() { return buffered; }

    /**
     * Always 0, because MediaPlayer reports no network speed; in DKVideoPlayer the IjkPlayer
     * engine reads this figure from its native player.
     */
    public long getTcpSpeed() { return 0; }

    public void setSurface(Surface surface) { player.setSurface(surface); }

    public void setLooping(boolean looping) { player.setLooping(looping); }
}
