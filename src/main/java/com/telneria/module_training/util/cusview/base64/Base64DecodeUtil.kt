/*
 * Turns Base64 text back into a Bitmap or a string. Callers use the single shared instance, which
 * is created lazily on first access because the constructor is private.
 */
package com.telneria.module_training.util.cusview.base64

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.nio.charset.StandardCharsets

import kotlin.LazyThreadSafetyMode

class Base64DecodeUtil private constructor() {
    // 伴生类
    companion object {
        // 使用by lazy进行懒加载创建实例，同时使用SYNCHRONIZED保证线程安全性
        val instance: Base64DecodeUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Base64DecodeUtil() // 创建实例，构造函数为private
        }
    }

    /**
     * base64转为bitmap
     *
     * @param base64String
     * @return
     */
    fun base64ToBitmap(base64String: String?): Bitmap? {
        //将字符串转换为byte数组
        val bitmapArray = Base64.decode(base64String, Base64.NO_WRAP);
        //生成bitmap
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
    }

    /**
     * BASE  64解密
     */
    fun decode(stringValue: String): String {
        // The text is taken as UTF-8 bytes and then decoded with NO_WRAP. Input that is not valid
        // Base64 makes Base64.decode throw IllegalArgumentException.
        var decode = stringValue.toByteArray(StandardCharsets.UTF_8)
        decode = Base64.decode(decode, Base64.NO_WRAP)
        // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
        val s = String(decode)
        println("解码： " + s)
        return s
    }
}
