/*
 * Glide transformation that rounds each corner of a bitmap with its own radius, taken from the
 * constructor values.
 */
package com.telneria.common.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

class CustomRoundedTransform(val topLeft: Float, val topRight: Float, val bottomRight: Float, val bottomLeft:Float) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var bitmap = toTransform

        // A top-left radius of zero or less is raised to 0.1, so 0 becomes 0.1 while 8 stays 8;
        // the other radii pass through unchanged.
        val size = if (topLeft <= 0) 0.1f else topLeft
            bitmap = TransformationUtils.roundedCorners(pool, bitmap, size, topRight, bottomRight, bottomLeft)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // All four radii are part of the disk cache key, so transforms that differ only in a
        // radius are cached separately.
        messageDigest.update("com.telneria.common.utils.CustomRoundedTransform$topLeft,$topRight,$bottomRight,$bottomLeft".toByteArray())
    }
}
