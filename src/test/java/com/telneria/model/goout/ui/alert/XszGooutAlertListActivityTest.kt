package com.telneria.model.goout.ui.alert

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.lib.common.module_base.entity.XszMessageTravelInfoBean
import com.telneria.lib.common.module_base.manager.RetrofitClientManager
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.xxp.ARouterIndex
import com.telneria.model.goout.R
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * The go-out reminders (/goout/XszGooutAlertActivity) after the xsz login: the subsidies the
 * employee applied for, and the company's push setting in a hint.
 */
@RunWith(RobolectricTestRunner::class)
class XszGooutAlertListActivityTest {

    private lateinit var backend: Backend
    private lateinit var client: OkHttpClient

    @Before
    fun start() {
        backend = Backend.start()
        XszInitUtils.getInstance().init(RuntimeEnvironment.getApplication())
        // The routes as GalaxyApplication's start sets them up (the route index, then ARouter.init).
        ARouterIndex.seed(RuntimeEnvironment.getApplication())
        runCatching { ARouter.getInstance().destroy() }
        LogisticsCenter.suspend()
        ARouter.init(RuntimeEnvironment.getApplication())
        HttpConfig.initBaseUrl(3)
        client = RetrofitClientManager.getInstance().client
        val inPlace = Dispatcher(InPlace).apply { maxRequests = Int.MAX_VALUE; maxRequestsPerHost = Int.MAX_VALUE }
        RetrofitClientManager.getInstance().client = client.newBuilder().dispatcher(inPlace).build()
    }

    @After
    fun stop() {
        RetrofitClientManager.getInstance().client = client
        backend.stop()
    }

    private object InPlace : AbstractExecutorService() {
        override fun execute(command: Runnable) = command.run()
        override fun shutdown() {}
        override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
        override fun isShutdown() = false
        override fun isTerminated() = false
        override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
    }

    @Test
    fun listsTheSubsidiesAppliedForWithTheCompanysPushSetting() {
        XszInitUtils.getInstance().setTicket(backend.store.ticket(backend.store.users["13800000001"]!!, 8), object : XszInitUtils.CallBack {
            override fun onSuccess() {}
            override fun onFailedGetToken(message: String) {}
            override fun onFailedGetUserInfo(message: String) {}
            override fun onFailedGetEmployeeList(message: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The screen of the route, opened with the go-out record's travel info as the route's extras.
        val route = ARouter.getInstance().build("/goout/XszGooutAlertActivity")
            .withSerializable("messageTravelInfo", XszMessageTravelInfoBean())
        LogisticsCenter.completion(route)
        assertEquals(XszGooutAlertListActivity::class.java, route.destination)
        val intent = Intent(RuntimeEnvironment.getApplication(), route.destination).putExtras(route.extras)
        val activity = Robolectric.buildActivity(XszGooutAlertListActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerView_alert).adapter!!.itemCount)
        val hint = activity.findViewById<TextView>(R.id.tv_go_out_alert_hint)
        assertEquals(View.VISIBLE, hint.visibility)
        assertEquals(true, hint.text.startsWith("当前企业设置了每日推送"))
    }
}
