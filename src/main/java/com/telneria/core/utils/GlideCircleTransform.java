/*
 * A Glide transformation that hands the bitmap to TransformationUtils.circleCrop, which yields the
 * circle that fits the requested size.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Crops an image to the circle that fits its target. */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * The transformation takes no parameters, so every instance writes these same fixed bytes as
     * its cache key and shares cached results.
     */
    private static final byte[] ID = "com.telneria.core.utils.GlideCircleTransform".getBytes();

    /**
     * The context is not used.
     */
    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
