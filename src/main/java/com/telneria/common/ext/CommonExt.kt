/*
 * Exposes a Gson instance taken lazily from Koin and uses it to turn a map into an OkHttp JSON
 * request body.
 */
package com.telneria.common.ext

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import org.koin.java.KoinJavaComponent

/**
 * inject returns a lazy delegate, so Koin is asked for Gson only on the first read of gson.
 */
private val gsonDelegate = KoinJavaComponent.inject(Gson::class.java)

val gson by gsonDelegate

/**
 * 转为json body
 */
fun Map<String, Any>.toJsonBody(): RequestBody = RequestBody.create(
    MediaType.parse("application/json"), gson.toJson(this)
)
