/*
 * download calls start on the caller's thread, then runs the request on a new thread. That thread
 * reports downloading, done, error or cancel. release cancels the call saved by the latest
 * download.
 */
package com.telneria.common.utils.update

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads one file into [downloadPath] on a background thread, reporting to the listener. */
internal class HttpDownloadManager(private val downloadPath: String) {

    private var call: Call? = null

    fun download(url: String, fileName: String, listener: OnDownloadListener) {
        // Only start runs on the caller's thread; the other callbacks come from the worker thread.
        listener.start()
        val request = Request.Builder().url(url).build()
        // Each download builds a new client; the call is saved so release can cancel it.
        val call = OkHttpClient().newCall(request).also { this.call = it }
        Thread {
            try {
                call.execute().use { response ->
                    val body = response.body()
                    // A non-success code or a missing body reports error with that code;
                    // return@Thread leaves the thread, and use still closes the response.
                    if (!response.isSuccessful || body == null) {
                        listener.error("下载失败,code:${response.code()}")
                        return@Thread
                    }
                    // contentLength is -1 when the server sends no length, so max is then -1.
                    val max = body.contentLength().toInt()
                    val file = File(downloadPath, fileName)
                    file.parentFile?.mkdirs()
                    var progress = 0
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                out.write(buffer, 0, n)
                                progress += n
                                // Reported after each read of up to 8192 bytes: a 20000-byte file
                                // gives progress 8192, 16384, 20000 or more steps if reads are
                                // shorter.
                                listener.downloading(max, progress)
                            }
                        }
                    }
                    listener.done(file)
                }
            } catch (e: Exception) {
                // A cancelled call fails with an exception; isCanceled tells that apart from a
                // real failure.
                if (call.isCanceled) listener.cancel() else listener.error(e.message ?: "下载失败")
            }
        }.start()
    }

    fun release() {
        // Before any download call is null and this does nothing.
        call?.cancel()
    }
}
