/*
 * Inserts a JPEG entry into MediaStore's external images, writes the bitmap into it at quality
 * 100, and shows a toast saying whether that worked.
 */
package com.telneria.core.utils.gallery

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.telneria.core.utils.ToastUtils

/** Saves a picture into the device's photo album, named after [name] and the time. */
object ImageSaveUtil {

    @JvmStatic
    fun saveBmpToAlbumForBitmap(context: Context, bitmap: Bitmap?, name: String) {
        // A null bitmap skips the insert and counts as a failure. Any exception while inserting or
        // writing also yields false.
        val saved = bitmap != null && try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "${name}_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Success needs a row uri, an output stream and compress returning true. A null stream
            // makes the comparison with true fail.
            uri != null && context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
        } catch (e: Exception) {
            false
        }
        ToastUtils.showCenterToast(if (saved) "已保存到相册" else "保存失败")
    }
}
