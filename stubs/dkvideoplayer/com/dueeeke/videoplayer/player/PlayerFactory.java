// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): makes the playback engine.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {
    public abstract P createPlayer(Context context);
}
