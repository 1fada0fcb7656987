package com.telneria.base

import android.os.Looper
import backend.Backend
import com.obrenex.slbase.http.HttpManager
import com.telneria.hrm.baselib.kt.tasks.InitSmartRefreshLayoutTask
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.Dispatcher
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * The H5 business lines as the app's start and a home channel set them up (GalaxyApplication.initH5,
 * and the start-up task that gives the refresh layouts their header and footer, then the channel's
 * ticket traded for the lines' tokens), against one backend stand-in. The pages load on their
 * refresh layouts' automatic refresh.
 */
object H5LinesTestLogin {
    val backend: Backend by lazy { Backend.start() }

    /** The app's start, as far as the lines need it. */
    fun start() {
        System.setProperty(Backend.SETTING, backend.url())
        InitSmartRefreshLayoutTask().run()
        H5RegisterHelper.getInstance().setEnvironment(0).init(RuntimeEnvironment.getApplication())
        callsInPlace()
    }

    /**
     * The lines' HTTP calls run in place on the caller's thread (the client's dispatcher on an
     * executor that runs each call as it is handed over), so their answers are on the main looper
     * as soon as the call returns. No call waits in the dispatcher's queue behind the per-host limit
     * (calls that pages still make on other threads would otherwise hold it).
     */
    fun callsInPlace() {
        val manager = HttpManager.getInstance()
        manager.okHttpClient = manager.okHttpClient.newBuilder().dispatcher(inPlaceDispatcher()).build()
    }

    /**
     * Runs the main looper, its clock moved on by the given time: the answers of the calls made in
     * place, the calls they make in turn, and the pages' delayed steps (refresh animations) up to then.
     */
    fun idle(seconds: Long = 5) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /**
     * Trades a ticket for the lines' tokens as the channels do, its calls run in place: true on
     * success, false on failure, null when no answer came.
     */
    fun trade(ticket: String): Boolean? {
        callsInPlace()
        var traded: Boolean? = null
        H5RegisterHelper.getInstance().refreshToken("XSC", ticket, object : RefreshTokenCallback {
            override fun onSuccess(businessType: String?, msg: String?) { traded = true }
            override fun onFailure(businessType: String?, msg: String?) { traded = false }
        })
        idle()
        // An answer that came on another thread (a call the client handed to its own pool) is
        // posted to the main looper later: it is waited for a while.
        val deadline = System.currentTimeMillis() + 10_000
        while (traded == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return traded
    }

    /**
     * login(), with the app's own sign-in state as GalaxyApplication's register callback reports it:
     * signed in, in the city the app takes without a location.
     */
    fun loginInApp() {
        login()
        H5RegisterHelper.getInstance().setRegisterCallback(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RegisterCallback::class.java)) { _, m, _ ->
            if (m.name == "isLogin") true else if (m.name == "getCityInfo") CommonCityBean("广东省", "佛山市", "顺德区", "", "")
            else if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as RegisterCallback)
    }

    /** Signs the seeded user 13800000001 in on the lines; returns that user. */
    fun login(): backend.Store.User {
        start()
        val zhang = backend.store.users.getValue("13800000001")
        assertEquals(true, trade(backend.store.ticket(zhang, 9)))
        return zhang
    }
}

/** An OkHttp dispatcher that runs each call on the thread that hands it over, with no limit on calls. */
fun inPlaceDispatcher() = Dispatcher(InPlace).apply { maxRequests = Int.MAX_VALUE; maxRequestsPerHost = Int.MAX_VALUE }

private object InPlace : AbstractExecutorService() {
    override fun execute(command: Runnable) = command.run()
    override fun shutdown() {}
    override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
    override fun isShutdown() = false
    override fun isTerminated() = false
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
}
