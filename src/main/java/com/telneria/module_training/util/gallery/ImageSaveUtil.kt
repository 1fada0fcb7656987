/*
 * On a single background thread, fetches the picture through Glide as a file. It then inserts a
 * new JPEG entry into the shared images collection and copies the bytes into it. Finally, it shows
 * a toast with the outcome on the main thread.
 */
package com.telneria.module_training.util.gallery

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.telneria.commonHrm.utils.ToastUtils
import java.util.concurrent.Executors

/** Saves a picture (by its url) into the device's photo album. */
object ImageSaveUtil {
    private val executor = Executors.newSingleThreadExecutor()

    fun saveBmpToAlbum(context: Context, url: String) {
        // Uses the application context so the queued work holds no reference to an activity.
        val appContext = context.applicationContext
        executor.execute {
            val saved = try {
                // get blocks this worker until the download finishes, which is why the work runs
                // off the main thread.
                val file = Glide.with(appContext).asFile().load(url).submit().get()
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "training_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }
                val uri = appContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // The save counts as done only when an entry was created and its output stream
                // opened; otherwise saved is false.
                uri != null && appContext.contentResolver.openOutputStream(uri)?.use { out ->
                    file.inputStream().use { it.copyTo(out) }
                    true
                } == true
            } catch (e: Exception) {
                // Any failure in the download or the copy leads to the failure toast.
                false
            }
            android.os.Handler(appContext.mainLooper).post {
                ToastUtils.showCenterToast(if (saved) "已保存到相册" else "保存失败")
            }
        }
    }
}
