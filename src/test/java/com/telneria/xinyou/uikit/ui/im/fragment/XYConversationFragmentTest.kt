/*
 * Tests the conversation list fragment without ChatHost, so setup signs in by itself: it
 * initialises XinFriend, gives RouteCreator a company and zhang's user id, and saves an access
 * token from the backend store's login. IO-scheduled RxJava work runs on the test thread and the
 * plugins are reset after each test. The tests cover an empty list, a list built from li's
 * messages, the list following a reply and a newly received message, and the view model's ordering
 * of pinned and duplicated conversations.
 */
package com.telneria.xinyou.uikit.ui.im.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYConversationViewModel
import com.telneria.xinyoulib.api.response.OnResponseCallback
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYIMMessageManager
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.api.RouteCreator
import com.telneria.xinyoulib.db.entity.XYConversation
import com.telneria.xinyoulib.repository.XYConversationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat tab (sdk:16): its conversation list, pinned conversations first. */
@RunWith(RobolectricTestRunner::class)
class XYConversationFragmentTest {

    /**
     * The shared in-process backend, read directly because this class does not extend ChatHost.
     */
    private val backend = ChatBackend.backend

    @Before
    fun signIn() {
        // IO work runs in place so repository loads finish within a main-looper idle.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        backend.imChat.messages.clear()
        // Clears disposables the repository kept from a previous test.
        XYConversationRepository.clearDisposable()
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        val zhang = backend.store.users["13800000001"]!!
        RouteCreator.initImInfo(Company().apply { compId = "c1" }, User().apply { userId = zhang.id; userName = "zhang" })
        XYGlobalVariables.share().saveAccessToken(backend.store.login(zhang).token)
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theChatTabShowsNoDataWhenTheServerGivesNoConversationList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XYConversationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        shadowOf(Looper.getMainLooper()).idle()
        // With no conversations from the server, the adapter shows its empty layout instead of
        // rows.
        val empty = fragment.mAdapter.emptyLayout!!.getChildAt(0) as TextView
        assertEquals("暂无数据", empty.text.toString())
        assertTrue(fragment.mAdapter.data.isEmpty())
    }

    @Test
    fun theChatTabListsEachPartnerWithTheLastMessageAndTheUnreadCount() {
        val zhang = backend.store.users["13800000001"]!!
        val li = backend.store.users["13800000002"]!!
        ChatBackend.send(li, zhang, "明天开会")
        ChatBackend.send(li, zhang, "十点")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = XYConversationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        shadowOf(Looper.getMainLooper()).idle()
        val withLi = fragment.mAdapter.data.single()
        // Two messages from li make one conversation named for li, showing the later text and an
        // unread count of 2.
        assertEquals(listOf("李四", "十点", 2), listOf(withLi.conversationName, withLi.content, withLi.unreadCount))
    }

    @Test
    fun aReplyAndAMessageReceivedKeepTheListCurrent() {
        val zhang = backend.store.users["13800000001"]!!
        val li = backend.store.users["13800000002"]!!
        ChatBackend.send(li, zhang, "明天开会")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = XYConversationFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown(): String {
            // Lays the list out at 1080 by 1920 so a view holder exists for position 0; shown()
            // returns the row's content and its unread count, or "-" when the count is hidden.
            val list = fragment.mBinding.homeConversationList.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            return row.findViewById<TextView>(R.id.conversation_content).text.toString() + " " + row.findViewById<TextView>(R.id.conversation_unread).let { if (it.visibility == View.VISIBLE) it.text else "-" }
        }
        assertEquals("明天开会 1", shown())

        // Zhang opens the conversation (the list is covered), replies and comes back: his reply, nothing unread.
        host.pause().stop()
        val withLi = fragment.mAdapter.data.single()
        // The open signal makes withLi the current conversation while zhang's reply is sent.
        XYIMConversationManager.getInstance().sendOpenConversationSignal(withLi)
        XYIMMessageManager.getInstance().sendMessage(XYIMMessageManager.getInstance().createTextMessage(withLi, "收到"), object : OnResponseCallback<XYChatMessage> {
            override fun success(t: XYChatMessage?) {}
            override fun error(code: Int, msg: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the current conversation before the list resumes, so the later incoming message
        // is counted as unread again.
        XYIMConversationManager.getInstance().resetCurConversationEmpty()
        host.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("收到 -", shown())

        // Li's next message arrives while the list shows.
        XYIMMessageManager.getInstance().onReceiveMessage(GsonUtils.fromJson(ChatBackend.send(li, zhang, "好的"), XYChatMessage::class.java))
        // The message returned by ChatBackend.send is parsed and given to onReceiveMessage as the
        // socket would; after idling, the row shows it with one unread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("好的 1", shown())
    }

    @Test
    fun pinnedConversationsComeFirstThenTheNewestAndEachOnce() {
        // A conversation is pinned when top is 1, and time becomes its message time, as msgTimeStr
        // shows below.
        fun conversation(id: String, top: Int, time: Long) = XYConversation.createFunctionConversation(1, id, id, time, "", null).apply { setTop(top) }
        val sorted = XYConversationViewModel().sortTopAndMergeDataSet(listOf(
            conversation("a", 0, 300), conversation("b", 1, 100), conversation("c", 0, 500),
            conversation("d", 1, 200), conversation("a", 0, 600)))
        // Pinned d (200) and b (100) come first, newest first, then unpinned a and c; the two a
        // entries merge into one whose time 600 puts it ahead of c at 500.
        assertEquals(listOf("d", "b", "a", "c"), sorted.map { it.id })
        // The merged a keeps the newer time, 600, rather than 300.
        assertEquals(600, sorted[2].msgTimeStr)
    }
}
