/*
 * A Glide transformation that rounds all four corners through TransformationUtils.roundedCorners.
 * The radius is converted from dp to pixels once, in the constructor.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/** Rounds all four corners by a radius given in dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private final int radius;

    public GlideRoundTransform(Context context, float dp) {
        // Converts with the system density and rounds to the nearest pixel: 4dp at density 2.5
        // gives 10.
        radius = Math.round(Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius that rounds to 0 is raised to 1 here, for example 0.1dp at density 2.5.
        return TransformationUtils.roundedCorners(pool, toTransform, Math.max(radius, 1));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key carries the pixel radius, so instances built from different dp values that round
        // alike share cached results.
        messageDigest.update(("com.telneria.core.utils.GlideRoundTransform" + radius).getBytes());
    }
}
