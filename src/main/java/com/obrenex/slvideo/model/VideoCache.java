package com.obrenex.slvideo.model;

/**
 * A video that PreloadVideoManager has downloaded whole: its file and when it was cached and
 * expires (ms). A row of the slbase database.
 */
public class VideoCache {
    public String url;
    public String fileName;
    public String path;
    public double videoSize;
    public long cacheTime;
    public long expireTime;

    public VideoCache() {
    }

    public VideoCache(String url, String fileName, String path, double videoSize, long cacheTime, long expireTime) {
        this.url = url;
        this.fileName = fileName;
        this.path = path;
        this.videoSize = videoSize;
        this.cacheTime = cacheTime;
        this.expireTime = expireTime;
    }
}
