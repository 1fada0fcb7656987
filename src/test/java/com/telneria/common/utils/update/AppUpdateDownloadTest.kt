/*
 * Serves a fixed body from a JDK HttpServer on a loopback port and drives UpdateManager's builder
 * against it. download() starts the service and runs the looper. It returns the listener once
 * done, error or cancel arrives, or after ten seconds. The tests then check the file, the error
 * text, or how many requests reached the server. After each test the server stops and the instance
 * from UpdateManager.getInstance() is released.
 */
package com.telneria.common.utils.update

import com.blankj.utilcode.util.EncryptUtils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** The app update download (job "update app version"): the package is fetched and kept only when its MD5 matches. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateDownloadTest {
    private val body = "new app package".toByteArray()
    private lateinit var server: HttpServer
    /**
     * Incremented on the server's handler thread and read on the test thread, hence atomic.
     */
    private val hits = AtomicInteger()

    @Before fun serve() {
        // Port 0 lets the system pick a free port, which the tests read back through
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/pkg/app.apk") { ex ->
            hits.incrementAndGet()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After fun stop() {
        server.stop(0)
        // The ?. covers getInstance() giving null.
        UpdateManager.getInstance()?.release()
    }

    private class Result : OnDownloadListener {
        /**
         * Released by whichever of done, error or cancel comes first; a count-down on a latch
         * already at zero does nothing.
         */
        val finished = CountDownLatch(1)
        var file: File? = null
        var error: String? = null
        override fun start() {}
        override fun merging() {}
        override fun downloading(max: Int, progress: Int) {}
        override fun done(file: File?) { this.file = file; finished.countDown() }
        override fun error(msg: String?) { error = msg; finished.countDown() }
        override fun cancel() { finished.countDown() }
    }

    private fun download(md5: String): Result {
        val app = RuntimeEnvironment.getApplication()
        val result = Result()
        UpdateManager.getInstance(app)
            .setUrl("http://127.0.0.1:${server.address.port}/pkg/app.apk")
            .setFileMD5(md5)
            .setShowNotification(false)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOnDownloadListener(result)
            .download()
        // The download is expected to go through a started AppUpdateService, which is checked
        // before the looper runs it.
        val started = shadowOf(app as android.app.Application).nextStartedService
        assertEquals(AppUpdateService::class.java.name, started.component!!.className)
        // The host runs the started service once the main looper runs (ShadowHostServices).
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The await's result is not checked: on timeout, the test's own assertions on the file or
        // the error fail instead.
        result.finished.await(10, TimeUnit.SECONDS)
        return result
    }

    @Test fun packageWithMatchingMd5IsDone() {
        val result = download(EncryptUtils.encryptMD5ToString(body))
        assertNull(result.error)
        assertEquals("app.apk", result.file!!.name)
        assertEquals(String(body), result.file!!.readText())
    }

    @Test fun packageWithOtherMd5IsDeletedAndReported() {
        val result = download("00000000000000000000000000000000")
        assertEquals("文件校验失败", result.error)
        // The mismatched package must not remain under externalCacheDir as app.apk.
        assertFalse(File(RuntimeEnvironment.getApplication().externalCacheDir, "app.apk").exists())
    }

    @Test fun secondTapWhileDownloadingFetchesOnce() {
        val app = RuntimeEnvironment.getApplication()
        val result = Result()
        // Both calls are made before the looper runs, so the second arrives while the first is
        // still pending.
        repeat(2) {
            UpdateManager.getInstance(app)
                .setUrl("http://127.0.0.1:${server.address.port}/pkg/app.apk")
                .setFileMD5("00000000000000000000000000000000")
                .setShowNotification(false)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnDownloadListener(result)
                .download()
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        result.finished.await(10, TimeUnit.SECONDS)
        // Gives a second request, if one were made, time to reach the server before the count is
        // read.
        Thread.sleep(500)
        assertEquals(1, hits.get())
    }
}
