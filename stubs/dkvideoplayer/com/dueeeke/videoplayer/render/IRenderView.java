// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): the surface the video is drawn on.
package com.dueeeke.videoplayer.render;

import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public interface IRenderView {
    void attachToPlayer(AbstractPlayer player);

    void setVideoSize(int videoWidth, int videoHeight);

    View getView();

    void release();
}
