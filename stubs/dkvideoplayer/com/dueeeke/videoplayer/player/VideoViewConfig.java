// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): global player settings.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.util.L;

public class VideoViewConfig {
    public final boolean logEnabled;
    public final PlayerFactory<?> playerFactory;

    private VideoViewConfig(Builder b) {
        logEnabled = b.logEnabled;
        // Unset, this stays null here; DKVideoPlayer instead falls back to its MediaPlayer
        // factory.
        playerFactory = b.playerFactory;
        L.setDebug(logEnabled);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean logEnabled;
        private PlayerFactory<?> playerFactory;

        public Builder setLogEnabled(boolean enabled) { logEnabled = enabled; return this; }

        public Builder setPlayerFactory(PlayerFactory<?> factory) { playerFactory = factory; return this; }

        public VideoViewConfig build() { return new VideoViewConfig(this); }
    }
}
