package com.telneria.xinyou.uikit.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.db.XinYouDatabase
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * A one-to-one chat as the user opens it (ChatActivity.go2Activity with the contact's
 * conversation): a text typed and sent reaches the chat server, shows as sent and is in the
 * partner's conversation list; the partner's message, delivered by the socket, shows in the open
 * chat. Background calls run in place.
 */
class ChatActivityTest : ChatHost() {

    @Before
    fun signIn() {
        backend.imChat.messages.clear()
        // A new database for each test (the one of the test before stays open otherwise).
        XinYouDatabase.releaseDatabase()
        ChatBackend.signIn(zhang)
    }

    @After
    fun resetSchedulers() {
        XYIMConversationManager.release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openChatWithLi(): ChatActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val conversation = XYIMConversationManager.getInstance().getC2Conversation(Contact().apply { contactId = li.id; name = li.name })
        ChatActivity.go2Activity(host, conversation)
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    @Test
    fun aTextSentReachesTheServerAndShowsAsSent() {
        val activity = openChatWithLi()
        assertEquals("李四", activity.binding.topBar.centerTextView.text.toString())
        activity.binding.editText.setText("你好")
        activity.binding.send.performClick()
        idle()

        val stored = backend.imChat.messages.single()
        assertEquals(listOf(zhang.id, li.id, "你好"), listOf(stored["fid"], stored["toId"], stored["body"]))
        val row = activity.messageAdapter.data.single()
        assertEquals(XYIMMessage.Status.SUCCESS, row.status)
        assertEquals(XYIMMessage.Direct.SEND, row.direct())
        assertEquals(stored["msid"], row.message.msid)
        assertEquals("", activity.binding.editText.text.toString())
        // Delivered to Li's conversation with Zhang, unread.
        val withZhang = (ChatBackend.post(li, "reim-im/data/getSession", emptyMap())["data"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("你好", 1), listOf(withZhang["content"], (withZhang["unreadCount"] as Double).toInt()))
    }

    @Test
    fun aBlankTextIsRefusedAndNothingIsSent() {
        val activity = openChatWithLi()
        activity.binding.editText.setText("   ")
        activity.binding.send.performClick()
        idle()
        assertTrue(backend.imChat.messages.isEmpty())
        assertTrue(activity.messageAdapter.data.isEmpty())
        assertEquals("", activity.binding.editText.text.toString())
    }

    @Test
    fun thePartnersMessageShowsInTheOpenChat() {
        val activity = openChatWithLi()
        // What the socket hands on for a chat packet.
        XYIMMessageManager.getInstance().onReceiveMessage(GsonUtils.fromJson(ChatBackend.send(li, zhang, "在吗"), XYChatMessage::class.java))
        idle()

        val row = activity.messageAdapter.data.single()
        assertEquals("在吗", row.message.body)
        assertEquals(XYIMMessage.Direct.RECEIVE, row.direct())
    }

    @Test
    fun aMessageCollectedFromItsMenuIsKeptForTheUserWithItsSource() {
        backend.imChat.collects.clear()
        val activity = openChatWithLi()
        XYIMMessageManager.getInstance().onReceiveMessage(GsonUtils.fromJson(ChatBackend.send(li, zhang, "会议纪要"), XYChatMessage::class.java))
        idle()
        val row = activity.messageAdapter.data.single()

        activity.showActionPopWindow(activity.binding.recyclerView, row)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(3))
        idle()

        val kept = backend.imChat.collects[zhang.id]!!.single()
        assertEquals(listOf(row.message.msid, "会议纪要", "李四", li.id),
            listOf((kept["msid"] as Double).toLong(), kept["body"], kept["source"], kept["fid"]))
    }
}
