package com.telneria.xinyoulib

import backend.Backend
import backend.Store
import com.telneria.xinyoulib.common.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * One backend stand-in for all chat tests of a run: the chat library builds its HTTP client once,
 * against the server root of the first backend it sees, so it stays up until the JVM ends.
 */
object ChatBackend {
    val backend: Backend by lazy { Backend.start() }

    /** The other user's client sending a text: the server's copy of the message, as JSON. */
    fun send(from: Store.User, to: Store.User, text: String): String =
        GsonUtils.toJson(post(from, "reim-im/api/message/sendChat", mapOf("toId" to to.id, "scene" to 1, "msgType" to 1, "body" to text))["data"])

    /** Another user's client calling the chat server: the answer's envelope. */
    fun post(from: Store.User, path: String, body: Map<String, Any?>): Map<*, *> {
        val request = Request.Builder().url(backend.url() + path)
            .header("Authorization", "Bearer " + backend.store.login(from).token)
            .post(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(body))).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return GsonUtils.fromJson(response.body()!!.string(), Map::class.java)
        }
    }
}
