package com.telneria.xinyou.uikit.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BusUtils
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.db.XinYouDatabase
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.db.entity.bean.XYIMMessage
import com.telneria.xinyoulib.tcp.XYWsManager
import com.telneria.xinyou.uikit.R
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
 * partner's conversation list; the partner's message, delivered by the chat socket, shows in the
 * open chat; a long press on a message opens its actions, its avatar the profile. Background calls
 * run in place.
 */
class ChatActivityTest : ChatHost() {

    @Before
    fun signIn() {
        backend.imChat.messages.clear()
        // A new database for each test (the one of the test before stays open otherwise).
        XinYouDatabase.releaseDatabase()
        // Chat screens earlier tests left open (never destroyed) stay on the bus and would take this test's messages.
        val bus = BusUtils::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        (bus.javaClass.getDeclaredField("mClassName_BusesMap").apply { isAccessible = true }.get(bus) as Map<*, Set<*>?>)[ChatActivity::class.java.name]?.toList()?.forEach(BusUtils::unregister)
        ChatBackend.signIn(zhang)
    }

    @After
    fun resetSchedulers() {
        XYWsManager.getInstance().release()
        XYIMConversationManager.release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openChatWithLi(): ChatActivity = openChatWith(li)

    private fun openChatWith(partner: backend.Store.User): ChatActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val conversation = XYIMConversationManager.getInstance().getC2Conversation(Contact().apply { contactId = partner.id; name = partner.name })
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
        // One's own message stands at the right: its avatar right of its bubble.
        val shown = activity.binding.recyclerView.getChildAt(0)
        val avatar = IntArray(2).also { shown.findViewById<android.view.View>(R.id.iv_userhead).getLocationInWindow(it) }[0]
        val bubble = IntArray(2).also { shown.findViewById<android.view.View>(R.id.bubble_container).getLocationInWindow(it) }[0]
        assertTrue(avatar > bubble)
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
    fun aMessageZhangSendsShowsInLisOpenChatThroughTheSocket() {
        // Li's client: signed in, his chat with Zhang open, the chat socket connected and ready.
        ChatBackend.signIn(li)
        val activity = openChatWith(zhang)
        XYWsManager.getInstance().startConnect()
        waitFor("ready socket") { backend.imChat.socket.ready(li.id) }

        ChatBackend.send(zhang, li, "在吗")
        // (A message an earlier test class left between them may be listed too.)
        waitFor("delivered message") { activity.messageAdapter.data.any { it.message.body == "在吗" } }
        val row = activity.messageAdapter.data.single { it.message.body == "在吗" }
        assertEquals(listOf("在吗", zhang.id), listOf(row.message.body, row.message.fid))
        assertEquals(XYIMMessage.Direct.RECEIVE, row.direct())
    }

    @Test
    fun aLongPressOnAMessageOpensItsActionsATapOnTheAvatarTheSendersProfile() {
        val activity = openChatWithLi()
        XYIMMessageManager.getInstance().onReceiveMessage(GsonUtils.fromJson(ChatBackend.send(li, zhang, "会议纪要"), XYChatMessage::class.java))
        idle()
        val rows = activity.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 1600) }
        val row = rows.getChildAt(0)

        row.findViewById<android.view.View>(R.id.bubble_container).performLongClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        assertEquals(listOf("复制", "回复", "收藏"), (0 until menu.menu.size()).map { menu.menu.getItem(it).title.toString() })

        ChatBackend.dropKeptActivities()
        row.findViewById<android.view.View>(R.id.iv_userhead).performClick()
        val profile = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(UserInfoActivity::class.java.name, li.id), listOf(profile.component!!.className, profile.getStringExtra("toId")))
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

    @Test
    fun aTextSentWhileAnOlderPageIsMergedStaysListed() {
        // 21 texts stored: the chat opened again shows the newest 20, the first comes with the older page.
        openChatWithLi().apply { (0..20).forEach { binding.editText.setText("早$it"); binding.send.performClick(); idle() } }
        val activity = openChatWithLi()
        activity.loadPage()
        // The older page arrives and is merged in the background while a text is sent.
        shadowOf(Looper.getMainLooper()).runOneTask()
        activity.binding.editText.setText("你好")
        activity.binding.send.performClick()
        waitFor("merged page") { activity.messageAdapter.data.count { it.message.body.startsWith("早") } == 21 }
        assertEquals("你好", activity.messageAdapter.data.last().message.body)
    }
}
