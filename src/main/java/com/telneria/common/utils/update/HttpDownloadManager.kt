package com.telneria.common.utils.update

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the update package into downloadPath on a worker thread, reporting to the listener
 * (start, downloading with the content length and the bytes read, done with the file, or error);
 * release stops a download that is still running (cancel).
 */
internal class HttpDownloadManager(private val downloadPath: String) {

    @Volatile
    private var released = false

    fun release() {
        released = true
    }

    fun download(url: String, fileName: String, listener: OnDownloadListener) {
        Thread {
            listener.start()
            val file = File(downloadPath, fileName)
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 30_000
                connection.readTimeout = 30_000
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    listener.error("下载失败,code:${connection.responseCode}")
                    return@Thread
                }
                val max = connection.contentLength
                file.parentFile?.mkdirs()
                connection.inputStream.use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var progress = 0
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            if (released) {
                                listener.cancel()
                                return@Thread
                            }
                            output.write(buffer, 0, read)
                            progress += read
                            listener.downloading(max, progress)
                        }
                    }
                }
                if (released) file.delete() else listener.done(file)
            } catch (e: Exception) {
                file.delete()
                listener.error(e.message ?: "下载失败")
            }
        }.start()
    }
}
