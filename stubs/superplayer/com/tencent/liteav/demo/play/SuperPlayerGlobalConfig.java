// Stand-in for the Tencent SuperPlayer demo module (com.tencent.liteav.demo.play, source-only, not served; a cloud VOD player): the player-wide settings.
package com.tencent.liteav.demo.play;

public class SuperPlayerGlobalConfig {
    public static class TXRect {
        public int x, y, width, height;
    }

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();
    public boolean enableFloatWindow, enableHWAcceleration = true;
    public TXRect floatViewRect = new TXRect();
    public int maxCacheItem, renderMode;

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
