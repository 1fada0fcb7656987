package com.telneria.gwyc.sdk

import android.os.Looper
import com.telneria.gwyc.sdk.net.ResultExceptionUtils
import com.telneria.gwyc.sdk.net.RxCallBack
import com.telneria.gwyc.sdk.newbase.network.BaseObserver
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.gwyc.sdk.opensdk.GwycSdkHomeActivity
import com.telneria.gwyc.sdk.opensdk.OnUserRefreshListener
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/**
 * Runs the car SDK's server calls in place: its io work on the calling thread (RxJava's own hook),
 * and its answers, which it hands to the main thread, by idling the main looper. Start it in
 * @Before and stop it in @After.
 */
object GwycSync {

    fun start() {
        // The setting that other stand-ins (AMap's search) read may name another test's stopped server.
        System.setProperty(backend.Backend.SETTING, GwycBackend.backend.url())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // A test's first tap comes long after the last tap of the test before (ClickUtil ignores a tap within 0.8 s,
        // of the wall clock, whichever button or, for the buttons that name themselves, the same button).
        com.telneria.gwyc.sdk.utils.ClickUtil::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        com.telneria.gwyc.sdk.utils.ClickUtil::class.java.getDeclaredField("lastViewClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }

    fun stop() = RxJavaPlugins.reset()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shown views under root, depth first. */
    fun views(root: android.view.View): List<android.view.View> =
        if (!root.isShown) emptyList()
        else listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts shown under root, in layout order. */
    fun texts(root: android.view.View): List<String> =
        views(root).filterIsInstance<android.widget.TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The shown text view under root with this text, once the main looper has run for it (ten seconds at most). */
    fun shownText(root: android.view.View, text: String): android.widget.TextView? =
        waitFor { views(root).filterIsInstance<android.widget.TextView>().firstOrNull { it.text.toString() == text } }

    /** 张三's car home as the 公务车 tile opens it (a ticket of the app, location allowed), with its services grid open. */
    fun homeWithGrid(): Pair<GwycSdkHomeActivity, androidx.recyclerview.widget.RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        val store = GwycBackend.backend.store
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        GWYCManager.init(app, 1, "ybg", false)
        GWYCManager.startOfficeCarActivity(app, store.ticket(store.users["13800000001"], 1), null)
        val home = Robolectric.buildActivity(GwycSdkHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.findViewById<android.view.View>(R.id.gwyc_iv_open_service).performClick()
        return home to waitFor {
            ShadowDialog.getLatestDialog()?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.gwyc_recyclerview)?.takeIf { it.childCount > 0 }
        }!!
    }

    /** Logs the user with this phone into the car SDK the way the app does, with a ticket. */
    fun login(phone: String) {
        val backend = GwycBackend.backend
        GWYCManager.init(RuntimeEnvironment.getApplication(), 1, "ybg", false)
        var result: String? = null
        GWYCManager.refreshUserInfo(backend.store.ticket(backend.store.users[phone], 1), object : OnUserRefreshListener {
            override fun onSuccess() {
                result = "ok"
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                result = "$errorCode $errorMsg"
            }
        })
        idle()
        assertEquals("ok", result)
    }

    /** The answer of a call made with an RxCallBack: its value, or its failure message. */
    class Reply<T> : RxCallBack<T>() {
        var value: T? = null
        var failure: String? = null

        override fun onSuccess(t: T) {
            value = t
        }

        override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
            failure = e.message ?: "failed"
        }
    }

    fun <T> call(request: (RxCallBack<T>) -> Unit): Reply<T> {
        val reply = Reply<T>()
        request(reply)
        idle()
        assertTrue("no answer", reply.value != null || reply.failure != null)
        return reply
    }

    fun <T> answer(request: (BaseObserver<T>) -> Unit): GwycBackend.Answer<T> {
        val answer = GwycBackend.Answer<T>()
        request(answer)
        idle()
        assertTrue("no answer", answer.done)
        return answer
    }

    /** A screen's view for its presenter: records each call the presenter makes, by method name. */
    class View<T>(type: Class<T>) {
        val calls = mutableListOf<Pair<String, Any?>>()
        val view: T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                method.declaringClass == Any::class.java -> when (method.name) {
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "View(${type.simpleName})"
                }
                else -> {
                    calls += method.name to args?.firstOrNull()
                    if (method.returnType == java.lang.Boolean.TYPE) false else null
                }
            }
        })

        fun called(method: String) = calls.any { it.first == method }

        /** The argument of the last call of this method, failing when the presenter made none. */
        fun last(method: String): Any? = calls.lastOrNull { it.first == method }?.second
            ?: if (calls.any { it.first == method }) null else throw AssertionError("no $method, calls: $calls")
    }
}

/** GwycSync around each test, with the user of this phone logged in. */
class GwycSignedIn(private val phone: String) : ExternalResource() {
    override fun before() {
        GwycSync.start()
        GwycSync.login(phone)
    }

    override fun after() = GwycSync.stop()
}
