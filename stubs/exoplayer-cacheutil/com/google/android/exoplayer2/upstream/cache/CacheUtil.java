// Stand-in for ExoPlayer's CacheUtil (in exoplayer-core up to 2.11; the served 2.14.2 moved it into
// CacheKeyFactory and Cache): the cache key of a URI, and removing a key's content from a cache.
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

public final class CacheUtil {
    private CacheUtil() {
    }

    public static String generateKey(Uri uri) {
        return uri.toString();
    }

    public static void remove(Cache cache, String key) {
        cache.removeResource(key);
    }
}
