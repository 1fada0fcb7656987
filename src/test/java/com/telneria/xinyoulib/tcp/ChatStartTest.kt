/*
 * Drives the chat start-up against the backend that ChatHost provides and records the initialize
 * listener's callbacks as short tags in events, so each test can check which callbacks came and in
 * what order. Before each test zhang is signed in, the process manager is initialized and the
 * listener is registered; the manager is released after each test. Some tests run the whole start
 * and wait for the socket login. Others pass hand-built packets to XYWsManager.dispatch over Sent,
 * which records the frames the client sends back. Results posted to the main thread show up only
 * after the main looper is idled.
 */
package com.telneria.xinyoulib.tcp

import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessListener
import com.telneria.xinyoulib.chat.manager.XYInitializeProcessManager
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.repository.XYInitializeProcessRepository
import com.telneria.xinyoulib.repository.XYMessageRepository
import com.telneria.xinyoulib.repository.XYRecordOperationRepository
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import okhttp3.Request
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The chat start-up as the main screen runs it (init, register, startInitializeProcess): the
 * socket to the configured chat host, its login and ready commands, the offline fetch after
 * login, and the chat messages the socket delivers, stored once each. Background calls run in
 * place (io scheduler) and their results are delivered by idling the main looper.
 */
class ChatStartTest : ChatHost() {

    /**
     * Filled in callback order, which is why tests can assert on events.first().
     */
    private val events = mutableListOf<String>()

    /**
     * Each callback becomes a tag: onSubscribe gives "tips <text>" and error gives "error <code>".
     * The conversation-list, loading and zip callbacks record nothing.
     */
    private val listener = object : XYInitializeProcessListener {
        override fun success(data: Any?) { events.add("success") }
        override fun error(code: Int, msg: String?) { events.add("error $code") }
        override fun onConnectSuccess() { events.add("connected") }
        override fun onConversationListSuccess(conversationList: List<XYConversation>?) {}
        override fun onNetworkDisconnected() {}
        override fun onSubscribe(type: Int, tips: String?) { events.add("tips $tips") }
        override fun onConnectAlreadyFail(msg: String?) { events.add("ready failed") }
        override fun onStartFetchConversationList() {}
        override fun showLoadingHeaderView() {}
        override fun onConnectLoginFail(msg: String?) { events.add("login failed") }
        override fun onFetchZipMessageListSuccess() {}
        override fun showZipMessageListDialog() {}
    }

    /** The server's end of the socket as the client sees it: what the client sent. */
    private class Sent : okhttp3.WebSocket {
        /**
         * Every text frame the client sends, in order. Binary sends return false and are not
         * recorded.
         */
        val frames = mutableListOf<String>()
        /**
         * A fixed request, so anything that asks this socket for its request gets a value even
         * though nothing is connected.
         */
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun queueSize() = 0L
        override fun send(text: String): Boolean { frames.add(text); return true }
        override fun send(bytes: ByteString) = false
        override fun close(code: Int, reason: String?) = true
        override fun cancel() {}
    }

    @Before
    fun signIn() {
        ChatBackend.signIn(zhang)
        // Init comes before the listener is registered with the repository. signOut releases the
        // manager after each test.
        XYInitializeProcessManager.getInstance().init()
        XYInitializeProcessRepository.getInstance().registerListener(listener)
    }

    @After
    fun signOut() {
        XYInitializeProcessManager.getInstance().release()
    }

    /**
     * Runs every task already due on the main looper without moving its clock, unlike idleFor
     * below.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Turns a JSON packet into the chat message type that dispatch takes, the same type the socket
     * delivers.
     */
    private fun packet(json: String) = GsonUtils.fromJson(json, com.telneria.xinyoulib.db.entity.XYChatMessage::class.java)

    @Test
    fun chatStartConnectsToTheChatSocketAndLogsIn() {
        // Fetched a minute ago: no history package is due, so the start goes straight to the socket.
        XYRecordOperationRepository.getInstance().saveLastFetchMessageUpdateTime(System.currentTimeMillis() - 60_000)
        XYInitializeProcessRepository.getInstance().startInitializeProcess()
        // Moves the main looper's clock on by 250 ms, so delayed posts that fall due in that
        // window also run.
        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
        waitFor("socket login") { "connected" in events }
        // The connecting tip comes before "connected" and before any other callback.
        assertEquals("tips 连接中...", events.first())
        // The server side reports zhang's socket as ready, so the ready command reached it.
        waitFor("ready socket") { backend.imChat.socket.ready(zhang.id) }
    }

    @Test
    fun withAHistoryPackageDueButNoStorageAccessTheStartStillConnects() {
        // Nothing fetched yet, so a package is due; storage is not granted, so none is fetched.
        SPUtils.getInstance("xy_record_" + zhang.id).clear(true)
        // Clearing zhang's record preferences also removes the saved last fetch time.
        XYInitializeProcessRepository.getInstance().startInitializeProcess()
        shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
        waitFor("socket login") { "connected" in events }
    }

    @Test
    fun messagesSentWhileAwayAreFetchedAtLoginAndPagedNewestFirst() {
        // Clearing the server's messages makes the two sends below the newest ones that the
        // fetched page starts with.
        backend.imChat.messages.clear()
        // Nothing fetched yet: the login fetches all there is.
        SPUtils.getInstance("xy_record_" + zhang.id).clear(true)
        ChatBackend.send(li, zhang, "第一条")
        ChatBackend.send(li, zhang, "第二条")

        // A cmd 1 packet with code 10200 is a successful login answer; it starts the offline
        // fetch, which ends in the listener's success.
        XYWsManager.getInstance().dispatch(Sent(), packet("""{"cmd":1,"code":10200}"""))
        idle()
        assertTrue(events.toString(), events.contains("success"))

        // The one-to-one conversation with li, looked up by li's contact id and name.
        val withLi = XYIMConversationManager.getInstance().getC2Conversation(Contact().apply { contactId = li.id; name = li.name })
        var page: List<XYIMMessage>? = null
        // page is set only on success, so an error leaves it null and the !! below fails the test.
        XYMessageRepository.getInstance().obtainMessagePage(withLi, 1, object : OnResponseCallback<List<XYIMMessage>> {
            override fun success(t: List<XYIMMessage>?) { page = t }
            override fun error(errorCode: Int, errorMsg: String?) {}
        })
        idle()
        // 第二条 was sent after 第一条 but comes first: the page is newest first.
        assertEquals(listOf("第二条", "第一条"), page!!.take(2).map { it.message.body })
        assertEquals(XYIMMessage.Direct.RECEIVE, page!![0].direct())
    }

    @Test
    fun aLoginAnswerSendsReadyAndFetchesOfflineMessagesARefusalIsShown() {
        val socket = Sent()
        XYWsManager.getInstance().dispatch(socket, packet("""{"cmd":1,"code":10200}"""))
        assertEquals(2, GsonUtils.fromJson(socket.frames.single(), Map::class.java)["cmd"].toString().toDouble().toInt())
        idle()
        assertEquals("connected", events.first())
        assertTrue(events.toString(), events.contains("success"))

        // The same login command with code 401 is a refusal and reaches onConnectLoginFail.
        XYWsManager.getInstance().dispatch(socket, packet("""{"cmd":1,"code":401}"""))
        idle()
        assertTrue(events.toString(), events.contains("login failed"))
        // Still one frame after the refusal: no second ready command is sent.
        assertEquals(1, socket.frames.size)
    }

    @Test
    fun deliveredMessagesAreStoredOnceAndMoveTheFetchTimeOn() {
        val repository = XYMessageRepository.getInstance()
        // Compared with the count before the test, not with zero, so messages already stored do
        // not matter.
        val before = repository.count()
        val t = XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime()
        val socket = Sent()
        XYWsManager.getInstance().dispatch(socket, packet("""{"cmd":3,"msid":1,"fid":"u2","toId":"u1","scene":1,"body":"hi","updateTime":${t + 1000}}"""))
        // A repeat of msid 1 with a later updateTime; the count below shows it is not stored a
        // second time.
        XYWsManager.getInstance().dispatch(socket, packet("""{"cmd":3,"msid":1,"fid":"u2","toId":"u1","scene":1,"body":"hi","updateTime":${t + 3000}}"""))
        // A group message (scene 2) with msid 2, at t+2000 but delivered last.
        XYWsManager.getInstance().dispatch(socket, packet("""{"cmd":3,"msid":2,"fid":"u2","toId":"g1","scene":2,"body":"all","updateTime":${t + 2000}}"""))
        idle()
        assertEquals(before + 2, repository.count())
        // The fetch time is the greatest updateTime seen, t+3000 from the repeated packet, not the
        // t+2000 of the last packet delivered.
        assertEquals(t + 3000, XYRecordOperationRepository.getInstance().obtainLastFetchMessageUpdateTime())
    }
}
