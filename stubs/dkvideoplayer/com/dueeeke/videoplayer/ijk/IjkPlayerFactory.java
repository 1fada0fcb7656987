// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): the IjkPlayer engine is native and not here,
// so this factory hands on to the framework MediaPlayer engine.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AbstractPlayer> {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AbstractPlayer(context);
    }
}
