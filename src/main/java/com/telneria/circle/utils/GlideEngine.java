/*
 * Adapts Glide to the camera library's ImageEngine interface through one lazily created shared
 * instance. The three load methods each start a Glide request bound to the given Context and
 * target an ImageView, while getCacheBitmap loads synchronously.
 */
package com.telneria.circle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.platform.h5.pulgin.cameralibrary.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the first test from each creating an instance.
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadPhoto(Context context, String url, ImageView imageView) {
        // Requests are bound to the given Context's lifecycle, and the drawable fades in once
        // loaded.
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载GIF图
     */
    @Override
    public void loadGifAsBitmap(Context context, String url, ImageView imageView) {
        // asBitmap decodes the GIF into a single static frame instead of animating it.
        Glide.with(context).asBitmap().load(url).into(imageView);
    }

    @Override
    public void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 获取缓存图
     */
    @Override
    public Bitmap getCacheBitmap(Context context, String uri, int width, int height) throws Exception {
        // get() blocks the calling thread until Glide delivers a bitmap sized to width by height;
        // a failed load surfaces as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
