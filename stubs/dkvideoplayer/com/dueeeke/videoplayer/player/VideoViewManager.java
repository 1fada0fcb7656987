// Stand-in for DKVideoPlayer (com.github.dueeeke.dkplayer, not served): the global config and the players kept by tag.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;

public class VideoViewManager {
    private static VideoViewConfig config;
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final HashMap<String, VideoView<?>> views = new HashMap<>();

    /**
     * Each call replaces the config here; in DKVideoPlayer only the first setConfig, or the first
     * getConfig, sets it and later calls leave it unchanged.
     */
    public static void setConfig(VideoViewConfig c) {
        config = c;
    }

    public static VideoViewConfig getConfig() {
        if (config == null) config = VideoViewConfig.newBuilder().build();
        return config;
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public void add(VideoView<?> view, String tag) {
        views.put(tag, view);
    }

    public VideoView get(String tag) {
        return views.get(tag);
    }

    public void remove(String tag) {
        views.remove(tag);
    }
}
