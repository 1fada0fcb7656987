/*
 * Keeps the players in a static map keyed by page category. get creates a player on first use, and
 * release removes it and frees it, so a later get for that category builds a new one.
 * createMediaSource asks PreloadVideoManager for a downloaded file first and falls back to the
 * network address. Either uri then goes through one CacheDataSource factory backed by the lazily
 * created shared SimpleCache.
 */
package com.obrenex.slvideo.exoplayer;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.obrenex.slutils.AppGlobals;
import com.obrenex.slutils.FileUtils;
import com.obrenex.slvideo.VideoEnv;

import java.util.HashMap;
import java.util.Map;

/**
 * One SinglePagePlayer per page (category), made on first use and released with the page; and
 * the media sources they play: a video that PreloadVideoManager has downloaded whole plays from
 * its file, any other through the shared playback cache.
 */
public class PagePlayerManager {

    /**
     * A category keeps the same player across calls until release is called for it.
     */
    private static final Map<String, SinglePagePlayer> PLAYERS = new HashMap<>();
    private static Cache cache;

    public static SinglePagePlayer get(String category) {
        SinglePagePlayer player = PLAYERS.get(category);
        if (player == null) {
            player = new SinglePagePlayer();
            PLAYERS.put(category, player);
        }
        return player;
    }

    public static void release(String category) {
        SinglePagePlayer player = PLAYERS.remove(category);
        if (player != null) {
            player.release();
        }
    }

    /**
     * Synchronized so that concurrent first callers share a single SimpleCache. The cache folder
     * is sized by an LRU evictor limited to VideoEnv.maxStoreUsage bytes.
     */
    public static synchronized Cache getCache() {
        if (cache == null) {
            Application application = AppGlobals.getApplication();
            cache = new SimpleCache(FileUtils.getCacheDir("video"),
                    new LeastRecentlyUsedCacheEvictor(VideoEnv.maxStoreUsage), new ExoDatabaseProvider(application));
        }
        return cache;
    }

    public static MediaSource createMediaSource(String url) {
        Uri uri = PreloadVideoManager.getInstance().getLocalVideo(url);
        if (uri == null) {
            // A null local result means the video has not been fully downloaded, so the remote
            // address is played.
            uri = Uri.parse(url);
        }
        Application application = AppGlobals.getApplication();
        // On a cache read error, FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and go
        // upstream. The DefaultDataSourceFactory upstream reads file uris as well as http ones.
        CacheDataSource.Factory dataSourceFactory = new CacheDataSource.Factory()
                .setCache(getCache())
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(application, application.getPackageName()))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }
}
