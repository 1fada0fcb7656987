package com.telneria.common.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.telneria.common.h5.model.H5CallbackModel
import java.io.ByteArrayOutputStream
import java.io.File

/** Base64 images of the H5 bridge: an H5 page's picture saved to the album, a picked picture handed to the page. */
object GalaxyBase64Util {

    /** Saves the image as <name>.png in the pictures folder and answers the page with its path (status 1), or status 0. */
    @JvmStatic
    fun saveBase64(context: Context, name: String, base64: String, function: CallBackFunction?) {
        val model = H5CallbackModel<String>()
        try {
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("not an image")
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val file = File(dir, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            model.data = file.absolutePath
            model.msg = "保存成功"
            model.status = 1
        } catch (e: Exception) {
            model.msg = "保存失败"
            model.status = 0
        }
        function?.onCallBack(GsonUtils.toJson(model))
    }

    /** The JPEG bytes of the bitmap in Base64, or null without a bitmap. */
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
