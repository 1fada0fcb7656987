/*
 * Encodes a bitmap as lossless PNG bytes, optionally recycling it afterwards, and decodes such
 * bytes back. A null bitmap, or null or empty bytes, gives null.
 */
package com.telneria.module_training.util.cusview.base64

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Bitmaps to PNG bytes and back, for passing a picture in a Bundle. */
object BitmapUtil {
    fun bmpToByteArray(bitmap: Bitmap?, needRecycle: Boolean): ByteArray? {
        if (bitmap == null) return null
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        // Recycling happens only after compress has read the pixels. The caller must not draw the
        // bitmap after asking for this.
        if (needRecycle) bitmap.recycle()
        return output.toByteArray()
    }

    fun byteArray2Bitmap(bytes: ByteArray?): Bitmap? =
        if (bytes == null || bytes.isEmpty()) null else BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
