/*
 * Runs WsManager against a local push server and records what reaches it: the listener proxy turns
 * each callback the test cares about into a string on a blocking queue, and next() takes those
 * strings in order, so each assertion reads the event that the step before it caused. The test
 * connects, checks that a second start adds no connection, sends a heartbeat and reads its reply,
 * receives a server push, and closes by hand.
 */
package com.telneria.xtravel.ws

import backend.PushSocket
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The travel push: the manager connects to the push server, its heartbeat is answered, the
 * server's pushes reach the listener, and a manual stop closes with the app's own close code.
 */
@RunWith(RobolectricTestRunner::class)
class WsManagerTest {

    private lateinit var server: PushSocket
    /**
     * Filled on OkHttp's threads and read on the test thread, so it has to be a thread-safe queue.
     */
    private val events = LinkedBlockingQueue<String>()

    /**
     * Only open, text messages, close (with its code) and failure leave an entry; bytes, closing
     * and reconnect leave none.
     */
    private val listener = object : WsManager.WebSocketListenerProxy {
        override fun onOpen(webSocket: WebSocket, response: Response) { events.add("open") }
        override fun onMessage(webSocket: WebSocket, text: String) { events.add(text) }
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {}
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {}
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { events.add("closed $code") }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { events.add("failed") }
        override fun onReconnect() {}
    }

    @Before
    fun start() {
        // Each test gets its own server, which the @After method stops.
        server = PushSocket.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Gives null after five seconds with no event, so a missing event fails the next assertEquals
     * instead of hanging the test.
     */
    private fun next() = events.poll(5, TimeUnit.SECONDS)

    @Test
    fun heartbeatPushAndStop() {
        val url = server.url("bG9naW4=")
        val ws = WsManager.Builder().url(url).proxy(listener).build()
        ws.startConnect(url)
        assertEquals("open", next())
        assertTrue(ws.isWsConnected())
        // A second start while connected opens nothing new.
        ws.startConnect(url)
        // The server counts connections it accepted; 1 means the second startConnect reused the
        // open socket.
        assertEquals(1, server.connected())

        assertTrue(ws.sendMessage("beat"))
        // The heartbeat reply comes back as a text message, just like a push.
        assertEquals("{\"type\":-1,\"result\":0}", next())
        server.push("{\"type\":3,\"msg\":\"航班变更\"}")
        assertEquals("{\"type\":3,\"msg\":\"航班变更\"}", next())

        ws.stopConnect()
        // stopConnect closes with FORCE_CLOSE_CODE, and onClosed reports that code.
        assertEquals("closed $FORCE_CLOSE_CODE", next())
        assertFalse(ws.isWsConnected())
    }
}
