package com.telneria.model.home.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.lib.common.module_base.manager.RetrofitClientManager
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.model.home.R
import com.telneria.xxp.ARouterIndex
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The hot tax-service articles (XszTaxServiceHotListActivity, which no screen of the app opens)
 * after the xsz login: the company's most read articles, each in the row of its pictures, and an
 * article opening its page. The xsz calls run in place.
 */
@RunWith(RobolectricTestRunner::class)
class XszTaxServiceHotListActivityTest {

    private lateinit var backend: Backend
    private lateinit var client: OkHttpClient

    @Before
    fun start() {
        backend = Backend.start()
        XszInitUtils.getInstance().init(RuntimeEnvironment.getApplication())
        ARouterIndex.seed(RuntimeEnvironment.getApplication())
        runCatching { ARouter.getInstance().destroy() }
        LogisticsCenter.suspend()
        ARouter.init(RuntimeEnvironment.getApplication())
        HttpConfig.initBaseUrl(3)
        client = RetrofitClientManager.getInstance().client
        val inPlace = Dispatcher(InPlace).apply { maxRequests = Int.MAX_VALUE; maxRequestsPerHost = Int.MAX_VALUE }
        RetrofitClientManager.getInstance().client = client.newBuilder().dispatcher(inPlace).build()
        XszInitUtils.getInstance().setTicket(backend.store.ticket(backend.store.users["13800000001"]!!, 8), object : XszInitUtils.CallBack {
            override fun onSuccess() {}
            override fun onFailedGetToken(message: String) {}
            override fun onFailedGetUserInfo(message: String) {}
            override fun onFailedGetEmployeeList(message: String) {}
        })
        idle()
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The screen that a route navigation started: ARouter runs the route's interceptors on its own
     * threads and starts the screen on the main looper afterwards.
     */
    private fun started(): Intent {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            check(System.currentTimeMillis() < end) { "no screen started" }
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theMostReadArticlesComeFirstAndOneOpensItsPage() {
        val activity = Robolectric.buildActivity(XszTaxServiceHotListActivity::class.java).setup().get()
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView_tax_service_hot)
        assertEquals(3, list.adapter!!.itemCount)
        // Most read first; three pictures, one picture and none each get their row.
        val first = list.row(0)
        assertEquals("年终奖计税方式怎么选", first.text(R.id.tv_title))
        assertEquals("浏览 980", first.text(R.id.tv_browse_count))
        assertTrue(first.text(R.id.tv_title_hint).startsWith("薪税服务  "))
        assertTrue(first.findViewById<View>(R.id.iv_cover3) != null)
        assertTrue(list.row(1).findViewById<View>(R.id.iv_cover) != null)
        assertEquals("外出补贴的发放规则", list.row(2).text(R.id.tv_title))
        assertEquals(null, list.row(2).findViewById<View>(R.id.iv_cover))
        // The share button stays hidden on the list.
        assertEquals(View.GONE, first.findViewById<View>(R.id.iv_delete).visibility)

        first.performClick()
        idle()
        val page = started()
        val sample = page.getSerializableExtra("H5WebActivity.DYNAMICSAPPSAMPLE") as DynamicsAppSample
        assertTrue(sample.url!!.endsWith("galaxy-h5/article-detail?newsId=102"))
    }
}
