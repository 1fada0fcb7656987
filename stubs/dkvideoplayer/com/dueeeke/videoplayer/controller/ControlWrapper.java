// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): what a control component may ask of the player and the controller.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Unlike DKVideoPlayer's ControlWrapper, this stub passes on no full-screen toggling or locking,
 * only these playback and show or hide calls.
 */
public class ControlWrapper {
    private final VideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() { player.start(); }

    public void pause() { player.pause(); }

    public void togglePlay() {
        if (player.isPlaying()) player.pause();
        else player.start();
    }

    public boolean isPlaying() { return player.isPlaying(); }

    public long getDuration() { return player.getDuration(); }

    public long getCurrentPosition() { return player.getCurrentPosition(); }

    public void seekTo(long pos) { player.seekTo(pos); }

    public int getBufferedPercentage() { return player.getBufferedPercentage(); }

    public long getTcpSpeed() { return player.getTcpSpeed(); }

    public void replay(boolean resetPosition) { player.replay(resetPosition); }

    public boolean isFullScreen() { return player.isFullScreen(); }

    public boolean isShowing() { return controller.isShowing(); }

    public boolean isLocked() { return controller.isLocked(); }

    public void show() { controller.show(); }

    public void hide() { controller.hide(); }
}
