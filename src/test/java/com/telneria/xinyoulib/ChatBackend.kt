package com.telneria.xinyoulib

import backend.Backend
import backend.Store
import com.telneria.xinyoulib.api.XYRetrofitApi
import com.telneria.xinyoulib.common.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * One backend stand-in for all chat tests of a run. It stays up until the JVM ends. The chat library
 * builds its HTTP client once, against the server root set when it is first used; a test that
 * started its own backend since has taken that setting (and maybe the client), so taking this
 * backend sets it back and has the client built again.
 */
object ChatBackend {
    private val started: Backend by lazy { Backend.start() }

    val backend: Backend
        get() = started.also {
            if (System.getProperty(Backend.SETTING) != it.url()) {
                System.setProperty(Backend.SETTING, it.url())
                rebuildChatClient()
            }
        }

    /** The chat library's client is built again, against the server root set at its next use. */
    fun rebuildChatClient() {
        XYRetrofitApi::class.java.getDeclaredField("sXYApiService").apply { isAccessible = true }.set(null, null)
    }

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
