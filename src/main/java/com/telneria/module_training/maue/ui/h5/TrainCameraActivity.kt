/*
 * Runs one capture with the device's camera app and passes the file back to its caller. onCreate
 * picks the output file and hands it to the camera through a FileProvider URI. It keeps the file's
 * path in the saved state, so a recreated activity still knows where the capture went.
 * onActivityResult then answers with that path or with a cancel.
 */
package com.telneria.module_training.maue.ui.h5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

/**
 * Takes a photo (extra "type" 0) or a video (1) with the device's camera app for a training page,
 * and answers RESULT_OK with "code" 0 and the file's "path", or "code" 1 when the device has no
 * camera app; a cancelled capture answers RESULT_CANCELED.
 */
class TrainCameraActivity : AppCompatActivity() {
    private var file: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the capture is already under way, so only the path is restored and no
        // second capture starts.
        file = savedInstanceState?.getString("path")?.let { File(it) }
        if (savedInstanceState != null) return
        val video = intent.getIntExtra("type", 0) == 1
        // Falls back to the app's internal cache when external storage is not available.
        val dir = externalCacheDir ?: cacheDir
        // The name is "train_", the current time in milliseconds, then ".mp4" or ".jpg".
        val out = File(dir, "train_" + System.currentTimeMillis() + if (video) ".mp4" else ".jpg")
        file = out
        // The authority "$packageName.fileProvider" must match the provider the app declares. The
        // write grant lets the camera app fill the file.
        val capture = Intent(if (video) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileProvider", out))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // With no camera app to handle the intent, the activity still answers RESULT_OK, but with
        // code 1 and no path.
        if (capture.resolveActivity(packageManager) == null) {
            setResult(Activity.RESULT_OK, Intent().putExtra("code", 1))
            finish()
            return
        }
        startActivityForResult(capture, CAPTURE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        file?.let { outState.putString("path", it.absolutePath) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != CAPTURE) return
        if (resultCode == Activity.RESULT_OK) {
            // The path comes from the restored or newly made file; it is null only if no file was
            // set.
            setResult(Activity.RESULT_OK, Intent().putExtra("code", 0).putExtra("path", file?.absolutePath))
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        private const val CAPTURE = 0x7103
    }
}
