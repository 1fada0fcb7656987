/*
 * Glide module that moves Glide's disk cache into a "glideCache" folder beside HttpManager's cache
 * directory, with a 250 MB cap. It also sends Glide's URL fetches through HttpManager's
 * OkHttpClient, so images share that client's settings.
 */
package com.obrenex.slbase.imageloader;

import android.content.Context;

import com.obrenex.slbase.http.HttpManager;
import com.obrenex.slutils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;

/**
 * 通过自定义 GlideModule ，可以使 Glide 的缓存跟 HttpManager 使用同一个目录，
 * 此处设置了 250M 大小，可按需求修改
 */
@GlideModule
public class HttpGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The Glide folder is a sibling of the HTTP cache folder, so it sits under that folder's
        // parent. When there is no parent, a fallback directory from FileUtils is used instead.
        File cacheDir = HttpManager.getInstance().getCacheDir();
        File diskCacheDir;
        if (cacheDir.getParentFile() == null) { //针对有些特殊情况，存在getParentFile为空的情况
            diskCacheDir = FileUtils.getCacheDir("glideCache", false);
        } else {
            diskCacheDir = new File(cacheDir.getParentFile(), "glideCache");
        }
        // 250 * 1024 * 1024 = 262,144,000 bytes; the `(long)` cast makes the multiply run in long
        // arithmetic. One cache is built up front, and the factory hands back that same instance
        // on every call.
        final DiskCache diskCache = DiskLruCacheWrapper.create(diskCacheDir, (long) 250 * 1024 * 1024); //250M
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return diskCache;
            }
        });
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // `replace` drops Glide's default loader for `GlideUrl` to `InputStream`, so network image
        // loads use the shared OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpManager.getOkHttpClient()));
    }

}
