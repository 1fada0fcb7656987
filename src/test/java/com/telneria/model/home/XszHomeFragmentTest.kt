package com.telneria.model.home

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.lib.common.module_base.XszInitUtils
import com.telneria.lib.common.module_base.manager.RetrofitClientManager
import com.telneria.lib.common.module_base.utils.cache.RunMemoryCache
import com.telneria.lib.network.xxp.network.config.HttpConfig
import com.telneria.xxp.ARouterIndex
import com.telneria.model.home.fragment.XszHomeGoOutSubsidiesFragment
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit

/**
 * The xsz home (the page the home channel "xsz" hosts) after the xsz login, against the backend
 * stand-in: it loads the month's quota state and the go-out approval process, and its go-out tab
 * shows the month's subsidy, the go-out records waiting for an application and the applications.
 * The xsz calls run in place; their answers are on the main looper when the call returns.
 */
@RunWith(RobolectricTestRunner::class)
class XszHomeFragmentTest {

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
        RunMemoryCache.getInstance().queryProcessInfoResponse = null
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

    private fun login(phone: String) {
        XszInitUtils.getInstance().setTicket(backend.store.ticket(backend.store.users[phone]!!, 8), object : XszInitUtils.CallBack {
            override fun onSuccess() {}
            override fun onFailedGetToken(message: String) {}
            override fun onFailedGetUserInfo(message: String) {}
            override fun onFailedGetEmployeeList(message: String) {}
        })
        idle()
    }

    /** Opens the xsz home and its go-out tab. */
    private fun openGoOut(): XszHomeGoOutSubsidiesFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, XszHomeFragment()).commitNow()
        idle()
        activity.findViewById<View>(R.id.tv_head_goout).performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<XszHomeGoOutSubsidiesFragment>().single()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    private fun Dialog.button(text: String): Button {
        fun find(v: View): Button? = if (v is Button && v.text == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(window!!.decorView)!!
    }

    @Test
    fun homeLoadsTheMonthsSubsidyAndTheGoOutTabShowsRecordsAndApplications() {
        login("13800000001")
        val page = openGoOut().requireView()
        // The home keeps the go-out subsidy's state and the go-out approval process for the run.
        assertTrue(RunMemoryCache.getInstance().isAllocatedGoout)
        assertEquals(0, RunMemoryCache.getInstance().isfreezeGoout)
        assertNotNull(RunMemoryCache.getInstance().queryProcessInfoResponse)
        // Amounts stay masked until the eye is tapped.
        assertEquals("****", page.text(R.id.tv_subsidies_money))
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        // Meals 600 with 120 under approval; travel 1000 with 200 passed: 200 granted this month.
        assertEquals("200.00", page.text(R.id.tv_subsidies_money))
        assertEquals("剩余额度 ¥480.00", page.text(R.id.tv_meal_remain))
        assertEquals("总额度 ¥600.00", page.text(R.id.tv_meal_ceil))
        assertEquals("剩余额度 ¥800.00", page.text(R.id.tv_travel_remain))
        // Two of the four records wait for an application; the two shown are those.
        assertEquals("2条记录待处理", page.text(R.id.tv_go_out_more))
        val current = page.list(R.id.recyclerView_current_go_out)
        assertEquals(2, current.adapter!!.itemCount)
        assertEquals("北京市 - 天津市", current.row(0).text(R.id.tv_go_out_route))
        assertEquals("去申请", current.row(0).text(R.id.tv_apply))
        assertEquals("上海市 - 杭州市", current.row(1).text(R.id.tv_go_out_route))
        // The company lets employees register a go-out; its three applications are listed.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rl_apply).visibility)
        val applications = page.list(R.id.recyclerView_go_out)
        assertEquals(3, (applications.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("审批中", applications.row(0).text(R.id.tv_status))
        assertEquals("已通过", applications.row(1).text(R.id.tv_status))
    }

    @Test
    fun anApplicationUnderApprovalIsCalledBackAndFreesItsQuota() {
        login("13800000001")
        val page = openGoOut().requireView()
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        val applications = page.list(R.id.recyclerView_go_out)
        assertEquals("撤回", applications.row(0).text(R.id.tv_operate_other))
        applications.row(0).findViewById<View>(R.id.tv_operate_other).performClick()
        ShadowDialog.getLatestDialog().button("确定").performClick()
        idle()
        assertEquals("撤回成功！", ShadowToast.getTextOfLatestToast())
        assertEquals("已撤回", applications.row(0).text(R.id.tv_status))
        // Its 120 no longer holds the meal quota.
        assertEquals("剩余额度 ¥600.00", page.text(R.id.tv_meal_remain))
        // Only an application under approval is called back.
        assertEquals(View.GONE, applications.row(1).findViewById<View>(R.id.tv_operate_other).visibility)
    }

    @Test
    fun withoutGoOutsAYearTheSampleShowsAndACompanyWithoutTheSubsidyHasNoApplyBar() {
        // Li works only for Harbor Services, which gives no go-out subsidy.
        login("13800000002")
        val page = openGoOut().requireView()
        assertEquals(false, RunMemoryCache.getInstance().isAllocatedGoout)
        page.findViewById<View>(R.id.tv_subsidies_money_hint).performClick()
        assertEquals("剩余额度 ¥0.00", page.text(R.id.tv_meal_remain))
        assertEquals("本月暂无外出记录", page.text(R.id.tv_no_goout_title))
        assertEquals(View.GONE, page.findViewById<View>(R.id.rl_apply).visibility)
        val applications = page.list(R.id.recyclerView_go_out)
        assertEquals(1, (applications.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals("北京市 - 深圳市", applications.row(0).text(R.id.tv_route))
    }
}
