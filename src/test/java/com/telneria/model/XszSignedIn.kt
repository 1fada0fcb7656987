package com.telneria.model

import android.content.Intent
import android.os.Looper
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.base.inPlaceDispatcher
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.lib.common.module_base.manager.RetrofitClientManager
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.xxp.ARouterIndex
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The xsz module against the backend stand-in, as GalaxyApplication's start sets it up: the
 * backend starts, the module and the routes start (the route index, then ARouter.init) and the xsz
 * calls run in place, their answers on the main looper when the call returns. login() trades a
 * seeded user's ticket for the xsz token. Afterwards the module's client is put back and the
 * backend stops.
 */
class XszSignedIn : ExternalResource() {

    lateinit var backend: Backend
    private lateinit var client: OkHttpClient

    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        backend = Backend.start()
        XszInitUtils.getInstance().init(app)
        ARouterIndex.seed(app)
        runCatching { ARouter.getInstance().destroy() }
        LogisticsCenter.suspend()
        ARouter.init(app)
        HttpConfig.initBaseUrl(3)
        client = RetrofitClientManager.getInstance().client
        RetrofitClientManager.getInstance().client = client.newBuilder().dispatcher(inPlaceDispatcher()).build()
    }

    override fun after() {
        RetrofitClientManager.getInstance().client = client
        backend.stop()
    }

    /** The xsz login of the seeded user with this phone. */
    fun login(phone: String = "13800000001") {
        XszInitUtils.getInstance().setTicket(backend.store.ticket(backend.store.users[phone]!!, 8), object : XszInitUtils.CallBack {
            override fun onSuccess() {}
            override fun onFailedGetToken(message: String) {}
            override fun onFailedGetUserInfo(message: String) {}
            override fun onFailedGetEmployeeList(message: String) {}
        })
        idle()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The screen that a route navigation started: ARouter runs the route's interceptors on its own
 * threads and starts the screen on the main looper afterwards.
 */
fun routeStarted(): Intent {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idle()
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
        check(System.currentTimeMillis() < end) { "no screen started" }
        Thread.sleep(10)
    }
}
