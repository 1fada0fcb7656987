/*
 * Tests UuDownloader against a MockWebServer. Setup gives the downloader singleton an OkHttpClient
 * whose dispatcher runs calls in place. Each test starts a task or a bare URL with a listener that
 * records every callback as a string in events, and idles the main looper before asserting.
 * XinFriend is initialised before the downloader is configured. Teardown destroys the downloader
 * before shutting the server down.
 */
package com.telneria.xinyou.uikit.download

import android.os.Looper
import com.telneria.base.inPlaceDispatcher
import com.telneria.xinyou.uikit.download.listener.DownloadListener
import com.telneria.xinyou.uikit.download.task.DownloadTask
import com.telneria.xinyoulib.common.XinFriend
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Chat job "download" (the chat file and history-package downloads): a file the server hands out
 * for a key is written under the chat library's files with its progress, and the listener gets
 * its path; a refused download reports the error. The client's calls run in place (its dispatcher
 * runs them on the caller's thread), and idling the main looper delivers the answers.
 */
@RunWith(RobolectricTestRunner::class)
class UuDownloaderTest {

    private val server = MockWebServer()
    /**
     * Callbacks in the order received, as "success <path>", "progress <n>" and "failed <error>".
     */
    private val events = mutableListOf<String>()

    private val listener = object : DownloadListener {
        override fun success(path: String) {
            events.add("success $path")
        }

        override fun progress(progress: Int) {
            events.add("progress $progress")
        }

        override fun failed(error: String) {
            events.add("failed $error")
        }
    }

    @Before
    fun setUp() {
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        server.start()
        // The client is set on the singleton in every test, so each test's calls run in place.
        UuDownloader.with().okhttp(OkHttpClient.Builder().dispatcher(inPlaceDispatcher()).build())
    }

    @After
    fun tearDown() {
        // The downloader is destroyed before the server shuts down.
        UuDownloader.with().destroy()
        server.shutdown()
    }

    @Test
    fun aFileHandedOutForAKeyIsWrittenWithItsProgress() {
        // 20,000 bytes repeating the values 0 to 250, so a missing or misplaced chunk changes the
        // content compared below.
        val zip = ByteArray(20_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(zip)))
        // The task POSTs to this URL with the request key as a form field and sends the token as
        // the Authorization header.
        val task = DownloadTask.Builder().url(server.url("/im-control/search-api/chatBack/parse").toString())
            .requestKey("https://files.example/2024-05.zip").fileParent("chatpackage").fileName("2024-05.zip")
            .token("Bearer t1").build()

        UuDownloader.with().start(task, listener)
        shadowOf(Looper.getMainLooper()).idle()

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        // The key travels percent-encoded in a single url form field.
        assertEquals("url=https%3A%2F%2Ffiles.example%2F2024-05.zip", request.body.readUtf8())
        assertEquals("Bearer t1", request.getHeader("Authorization"))
        // The file lands under filesDir at xinyou/, then the fileParent, then the fileName.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "xinyou/chatpackage/2024-05.zip")
        assertTrue(zip.contentEquals(file.readBytes()))
        // The final progress event is 100 and comes just before success, which is the last event.
        assertEquals("progress 100", events[events.size - 2])
        assertEquals("success ${file.path}", events.last())
    }

    @Test
    fun aRefusedDownloadReportsTheError() {
        server.enqueue(MockResponse().setResponseCode(404))
        // A bare URL answered with 404 produces exactly one failed event, with the status in its
        // text.
        UuDownloader.with().start(server.url("/gone.zip").toString(), listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed HTTP 404"), events)
        // The refused download must not leave a file behind.
        assertTrue(!File(RuntimeEnvironment.getApplication().filesDir, "xinyou/file/gone.zip").exists())
    }
}
