/*
 * Signs Zhang into the chat library in the setup step, then exercises library calls against the
 * shared backend. These cover the desensitization fetch, a refused token reaching the platform's
 * callback, and a route ticket that can be exchanged only once. They also cover the
 * share-into-chat gate and group-chat routing to the main screen. Because io work runs during each
 * call, await idles the main looper a single time before reading the answer. The teardown undoes
 * the desensitization state the first test turns on.
 */
package com.telneria.xinyoulib.common

import android.app.Activity
import android.os.Looper
import com.platform.http.code.PlatformManager
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.xinyou.uikit.ui.im.route.XYBusinessRouteManager
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo
import com.telneria.xinyoulib.common.api.DesensitizeCreator
import com.telneria.xinyoulib.common.api.RouteCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.telneria.xinyoulib.ChatBackend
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

/**
 * Chat sign-in as the host app does it (XinFriend.init at start, then the main screen's initIm:
 * the user, the token, the desensitization settings), the route ticket exchanged for a token, and
 * the share-into-chat gate. Calls run in place (io scheduler); idling the main looper delivers their
 * answers.
 */
@RunWith(RobolectricTestRunner::class)
class XinFriendSignInTest {

    /**
     * Taking ChatBackend.backend sets the chat server root back, and rebuilds the client, if
     * another test moved it.
     */
    private val backend = ChatBackend.backend

    /**
     * Zhang's session token from the store, saved as the library's access token.
     */
    private lateinit var token: String

    @Before
    fun signInToChat() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        val zhang = backend.store.users["13800000001"]!!
        token = backend.store.login(zhang).token
        val company = Company().apply { compId = "c1"; compName = "Northwind Trading" }
        // userId and openId are both Zhang's store id. The name "zhang" set here is replaced by
        // the store's own name after the ticket exchange.
        val user = User().apply { userId = zhang.id; userName = "zhang"; openId = zhang.id; companyId = "c1" }
        RouteCreator.initImInfo(company, user)
        XYGlobalVariables.share().saveAccessToken(token)
    }

    /**
     * The backend and the chat library's settings outlive this class: left on, the next tests' calls to
     * the URLs listed here would go out encoded, and the backend stand-in reads only plain bodies.
     */
    @After
    fun reset() {
        RxJavaPlugins.reset()
        backend.imDesensitize.enable = false
        backend.imDesensitize.urls.clear()
        XYGlobalVariables.share().setDesensitizeEnable(false)
        XYGlobalVariables.share().clearDesensitizedUrl()
    }

    /**
     * Idles the main looper once and fails if the answer is still null. One pass is enough because
     * the io work already ran in place.
     */
    private fun <T> await(done: () -> T?): T {
        shadowOf(Looper.getMainLooper()).idle()
        return done() ?: throw AssertionError("no answer")
    }

    /**
     * Turns the listener's two outcomes into "ok" or "error" so the tests can compare strings.
     */
    private fun fetchDesensitization(): String {
        var result: String? = null
        DesensitizeCreator.obtainDataDesensitization(object : DesensitizeCreator.DesensitizeCreatorListener {
            override fun success(message: String) { result = "ok" }
            override fun error(message: String) { result = "error" }
        })
        return await { result }
    }

    @Test
    fun signInFetchesTheServersDesensitizationSettings() {
        // The backend enables desensitization for one URL, and the fetch copies both the flag and
        // the URL list into XYGlobalVariables.
        backend.imDesensitize.enable = true
        backend.imDesensitize.urls.add("/reim-im/message/batchSendMsg")
        assertEquals("ok", fetchDesensitization())
        assertTrue(XYGlobalVariables.share().isDesensitizeEnable)
        assertEquals(listOf("/reim-im/message/batchSendMsg"), XYGlobalVariables.share().desensitizedUrl)
    }

    @Test
    fun aRefusedTokenFailsTheCallAndTellsThePlatform() {
        // With an invalid token the server refuses the call. The listener given to
        // PlatformManager.init must be called, and the fetch reports "error".
        XYGlobalVariables.share().saveAccessToken("not-a-token")
        var refused = false
        PlatformManager.getInstance().init(RuntimeEnvironment.getApplication(), 1, false) { refused = true }
        assertEquals("error", fetchDesensitization())
        assertTrue(refused)
    }

    @Test
    fun aRouteTicketIsExchangedOnceForATokenAndTheUser() {
        var ticket: String? = null
        RouteCreator.createRouteMidTicket(object : RouteCreator.RouteCreatorListener {
            // A null success becomes an empty string, so await sees an answer and the emptiness
            // check fails instead.
            override fun success(tokenOrTicket: String?) { ticket = tokenOrTicket ?: "" }
            override fun error(message: String?) { ticket = "" }
        })
        assertTrue(await { ticket }.isNotEmpty())

        val answers = mutableListOf<String?>()
        val listener = object : RouteCreator.RouteCreatorListener {
            override fun success(tokenOrTicket: String?) { answers.add(tokenOrTicket) }
            override fun error(message: String?) { answers.add("error") }
        }
        // The first exchange yields a session the store knows. It also rewrites the saved user
        // with the store's name and company c1. Exchanging the same ticket again fails.
        RouteCreator.obtainTicket2Token(ticket, listener)
        await { answers.firstOrNull() }
        assertNotNull(backend.store.session(answers[0]))
        assertEquals("张三", XYGlobalVariables.share().obtainUserInfo().userName)
        assertEquals("c1", XYGlobalVariables.share().obtainUserInfo().companyId)

        RouteCreator.obtainTicket2Token(ticket, listener)
        await { answers.getOrNull(1) }
        assertEquals("error", answers[1])
    }

    @Test
    fun sharingIntoChatOpensTheShareSheetOnlyWhenSignedIn() {
        // Registered by class name; share2Im starts it when no user is stored.
        IMShareRoute.registerLoginActivity("com.telneria.module_login.activity.LoginActivity")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val info = ImShareInfo().apply { msgContent = "看看 https://example.com"; msgType = 1 }

        IMShareRoute.share2Im(activity, info)
        assertEquals(IMShareRoute.SHARE_SHEET, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(info, IMShareRoute.mShareInfo)

        // Clearing the user and mShareInfo lets the second attempt prove the gate: the login
        // screen opens and the share info stays null.
        XYGlobalVariables.share().clearXwlUser()
        IMShareRoute.mShareInfo = null
        IMShareRoute.share2Im(activity, info)
        assertEquals("com.telneria.module_login.activity.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(IMShareRoute.mShareInfo)
        assertNull(XYGlobalVariables.share().obtainUserInfo().userId)
    }

    @Test
    fun aPagesEnterGroupChatOpensThatGroupOnTheMainScreensChatTab() {
        IMShareRoute.registerMainActivity("com.telneria.xxp.MainActivity")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Of the two group ids, g1 is opened as the group conversation, and the main screen is
        // started with tag 1.
        XYBusinessRouteManager.getInstance().go2GroupChat(activity, """{"empId":["u9"],"groupId":["g1","g2"]}""")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.telneria.xxp.MainActivity", intent.component!!.className)
        assertEquals(1, intent.getIntExtra("tag", 0))
        val open = XYIMConversationManager.getInstance().curConversation
        assertEquals("g1", open.toId)
        assertFalse(open.isC2CConversation)

        // Without groupId the current conversation becomes a C2C one, and the main screen is still
        // started.
        XYBusinessRouteManager.getInstance().go2GroupChat(activity, """{"empId":["u9"]}""")
        assertTrue(XYIMConversationManager.getInstance().curConversation.isC2CConversation)
        assertNotNull(shadowOf(activity).nextStartedActivity)

        // Input that is not JSON starts no screen.
        XYBusinessRouteManager.getInstance().go2GroupChat(activity, "not json")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
