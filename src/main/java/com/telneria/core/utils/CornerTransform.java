/*
 * A Glide transformation that center-crops a bitmap to the requested size and draws it as a
 * rounded rectangle of the given pixel radius, through a clamped shader over the cropped image.
 * Corners flagged through setExceptCorner are painted over afterwards as radius-by-radius squares
 * with the same shader, so they come out square. The radius and all four flags go into the disk
 * cache key, so each combination is cached apart.
 */
package com.telneria.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops an image to its target and rounds its corners by a radius in pixels; the corners
 * named in setExceptCorner stay square.
 */
public class CornerTransform extends BitmapTransformation {
    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * The context is not used, and the radius is taken as pixels, with no dp conversion.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth(), h = source.getHeight();
        // The output is taken from Glide's pool at the cropped size, in ARGB_8888 so there is an
        // alpha channel for the cut-away corners.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Only the area inside the rounded rectangle is painted. Outside each arc the output keeps
        // whatever the pooled bitmap held.
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // The same shader fills the square with the source pixels at those coordinates, covering
        // the arc cut-out. For example, with radius 20 on a 200x100 image, exceptRightBottom
        // repaints x 180..200, y 80..100.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every parameter that changes the output is written into the key, so two instances share
        // cached results only when radius and flags match.
        messageDigest.update(("com.telneria.core.utils.CornerTransform" + radius + exceptLeftTop
                + exceptRightTop + exceptLeftBottom + exceptRightBottom).getBytes());
    }
}
