/*
 * Converts between Base64 text and bitmaps or strings through one shared instance. Decoding uses
 * NO_WRAP, while bitmap encoding uses DEFAULT, which adds line breaks to the output.
 */
package com.telneria.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * desc : 解码
 */
class Base64DecodeUtil private constructor(){
    companion object {
        /**
         * With SYNCHRONIZED, the first access from any thread creates the single instance.
         */
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            Base64DecodeUtil()
        }
    }

    //base64字符串转bitmap
    fun base64ToBitmap(base64String: String?): Bitmap? {
        val bytes = Base64.decode(base64String, Base64.NO_WRAP)
        // Returns null when the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    //解码=>将转化base64汉字进行解码
    fun decode(stringValue: String): String {
        val byteValue = stringValue.toByteArray(StandardCharsets.UTF_8)
        val decodedValue: ByteArray = Base64.decode(byteValue, Base64.NO_WRAP)
        // The String constructor uses the platform default charset.
        val decodedString: String = String(decodedValue)
        println("解码： $decodedString")
        return decodedString
    }

    //bitmap转base64字符串
    fun bitmapToBase64(bitmap: Bitmap?): String? {
        var result: String? = null
        var baos: ByteArrayOutputStream? =
            null
        try {
            if (bitmap != null) {
                baos = ByteArrayOutputStream()
                // JPEG at quality 100, so any alpha channel is dropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                baos.flush()
                baos!!.close()

                // toByteArray still returns the written bytes after close, because closing a
                // ByteArrayOutputStream has no effect.
                val bitmapBytes: ByteArray = baos.toByteArray()
                result =
                    Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (baos != null) {
                    baos.flush()
                    baos!!.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Null when the bitmap is null or when an IOException occurred.
        return result
    }
}
