/*
 * Checks the 薪友 tab's unread count end to end: Li sends Zhang a chat through the backend's HTTP
 * API before Zhang's start, the main screen's second tab then counts it with his work notice, and
 * reading the one local conversation lowers the count.
 */
package com.telneria.xxp

import android.widget.TextView
import backend.ChatSocket
import com.telneria.module_mine.settle
import com.telneria.xinyoulib.repository.XYConversationRepository
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Test
import java.time.Duration

/** The 薪友 tab counts the chat messages not read, until their conversation is read. */
class ChatTabBadgeTest : BackendTestHost() {

    @Test
    fun theChatTabCountsUnreadMessagesUntilTheirConversationIsRead() {
        // Set before signedInMain starts the app, so the chat client connects to this backend's
        // socket.
        System.setProperty(ChatSocket.SETTING, backend.imChat.socket.root())
        val li = backend.store.users.getValue("13800000002")
        // Li's own login token authorises the send, and the JSON body names Zhang's id as toId.
        val request = Request.Builder().url(backend.url() + "reim-im/api/message/sendChat")
            .header("Authorization", "Bearer " + backend.store.login(li).token)
            .post(RequestBody.create(MediaType.parse("application/json"),
                "{\"toId\":\"" + backend.store.users.getValue("13800000001").id + "\",\"scene\":1,\"msgType\":1,\"body\":\"明天开会\"}")).build()
        // Sent synchronously and closed, so the message is held by the backend before Zhang signs
        // in.
        OkHttpClient().newCall(request).execute().close()

        // The bottom tab bar's second child is the 薪友 tab, whose text carries the count.
        val tab = signedInMain().findViewById<BottomTabView>(R.id.layout_tab).getChildAt(1) as TextView
        // his work notice and Li's message
        settle(Duration.ofMillis(100)) { tab.text.toString() == "薪友 2" }
        // single throws unless exactly one local conversation exists, here Li's, and reading it
        // drops its message from the count.
        XYConversationRepository.getInstance().read(XYConversationRepository.getInstance().obtainLocalConversationList().single())
        settle { tab.text.toString() == "薪友 1" }
    }
}
