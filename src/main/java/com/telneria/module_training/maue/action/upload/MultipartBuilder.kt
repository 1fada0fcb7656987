/*
 * Maps a file path to an OkHttp media type through the JDK file-name content-type table, served by
 * one lazily built shared instance.
 */
package com.telneria.module_training.maue.action.upload

import java.net.FileNameMap
import java.net.URLConnection

import kotlin.LazyThreadSafetyMode

import okhttp3.MediaType

class MultipartBuilder private constructor() {

    fun guessMimeType(path: String): MediaType? {
        val fileNameMap: FileNameMap = URLConnection.getFileNameMap()
        // Unknown extensions return null before parsing.
        val contentType: String = fileNameMap.getContentTypeFor(path.replace("#", "")) ?: return null //去掉路径中的#号
        return MediaType.parse(contentType)
    }

    companion object {
        val instance: MultipartBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MultipartBuilder() }
    }
}
