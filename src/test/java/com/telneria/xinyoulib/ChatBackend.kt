package com.telneria.xinyoulib

import backend.Backend
import backend.ChatSocket
import backend.Store
import com.platform.http.code.entity.Company
import com.platform.http.code.entity.User
import com.telneria.xinyoulib.common.XYGlobalVariables
import com.telneria.xinyoulib.common.XinFriend
import com.telneria.xinyoulib.common.api.RouteCreator
import com.telneria.xinyoulib.api.XYRetrofitApi
import com.telneria.xinyoulib.common.utils.GsonUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * One backend stand-in for all chat tests of a run. It stays up until the JVM ends. The chat library
 * builds its HTTP client once, against the server root set when it is first used; a test that
 * started its own backend since has taken that setting (and maybe the client), so taking this
 * backend sets it back and has the client built again; so does starting it, as a client built
 * against an earlier test's backend may remain.
 */
object ChatBackend {
    private val started: Backend by lazy { Backend.start().also { rebuildChatClient() } }

    val backend: Backend
        get() = started.also {
            if (System.getProperty(Backend.SETTING) != it.url()) {
                System.setProperty(Backend.SETTING, it.url())
                rebuildChatClient()
            }
            System.setProperty(ChatSocket.SETTING, it.imChat.socket.root())
        }

    /** The chat library's client is built again, against the server root set at its next use. */
    fun rebuildChatClient() {
        XYRetrofitApi::class.java.getDeclaredField("sXYApiService").apply { isAccessible = true }.set(null, null)
    }

    /** The chat library started as the app starts it, with this user signed in at company c1 (IM info and token). */
    fun signIn(user: Store.User) {
        XinFriend.init(RuntimeEnvironment.getApplication(), 1, 151, "5.14.23", false, true)
        RouteCreator.initImInfo(Company().apply { compId = "c1" }, User().apply { userId = user.id; userName = user.name })
        XYGlobalVariables.share().saveAccessToken(backend.store.login(user).token)
    }

    /** ActivityUtils starts screens from the top activity it keeps: drops those of earlier tests. */
    fun dropKeptActivities() {
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null).let { impl ->
            (impl.javaClass.getDeclaredField("mActivityList").apply { isAccessible = true }.get(impl) as MutableList<*>).clear()
        }
    }

    /** The other user's client sending a text: the server's copy of the message, as JSON. */
    fun send(from: Store.User, to: Store.User, text: String): String =
        GsonUtils.toJson(post(from, "reim-im/api/message/sendChat", mapOf("toId" to to.id, "scene" to 1, "msgType" to 1, "body" to text))["data"])

    /** Another user's client calling the chat server: the answer's envelope. */
    fun post(from: Store.User, path: String, body: Map<String, Any?>): Map<*, *> {
        val request = Request.Builder().url(backend.url() + path)
            .header("Authorization", "Bearer " + backend.store.login(from).token)
            .post(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(body))).build()
        OkHttpClient().newCall(request).execute().use { response ->
            return GsonUtils.fromJson(response.body()!!.string(), Map::class.java)
        }
    }
}

/** The chat tests' host: Zhang and Li on the shared chat stand-in, background calls run in place (io scheduler). */
@RunWith(RobolectricTestRunner::class)
abstract class ChatHost {
    protected val backend = ChatBackend.backend
    protected val zhang = backend.store.users["13800000001"]!!
    protected val li = backend.store.users["13800000002"]!!

    @Before
    fun callsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** Runs the main looper until the condition holds (the chat socket's packets arrive on other threads); fails after ten seconds. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what within ten seconds")
            Thread.sleep(10)
        }
    }
}
